package com.zomato.ui.atomiclib.utils.rv.data

/** List data that names its kind ("MIXED_PILLS", ...). */
interface ActionListType {
    val listType: String?
}
