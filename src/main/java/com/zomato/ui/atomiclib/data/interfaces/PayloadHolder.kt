package com.zomato.ui.atomiclib.data.interfaces

/** An item that carries a payload (an action or data) for whoever handles its selection. */
interface PayloadHolder {
    val payload: Any?
}
