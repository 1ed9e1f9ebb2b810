package com.zomato.ui.atomiclib.utils.rv.data

/** List data whose row shows [horizontalListItems] side by side. */
interface HorizontalListHolder {
    val horizontalListItems: List<UniversalRvData>?
}
