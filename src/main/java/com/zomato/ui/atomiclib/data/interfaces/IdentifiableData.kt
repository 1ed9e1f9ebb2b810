package com.zomato.ui.atomiclib.data.interfaces

/** Data with an id property, read and written by the lists that hold it. */
interface IdentifiableData {
    var id: String?
}
