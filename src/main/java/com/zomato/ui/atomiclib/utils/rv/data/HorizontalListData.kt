package com.zomato.ui.atomiclib.utils.rv.data

/** List data whose row shows [horizontalListItems] side by side. */
interface HorizontalListData {
    val horizontalListItems: List<UniversalRvData>?
}
