package com.library.zomato.ordering.menucart.rv.data

/** A menu header that expands and collapses the items below it, known by its id. */
open class BaseExpandableHeaderData(var id: String? = null) {
    /** Whether the items below show. */
    var expanded: Boolean = false
}
