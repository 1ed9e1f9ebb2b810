package com.library.zomato.ordering.menucart.rv.data.cart

/** A change meant for one page of the EDV customisation pager: the page's index and the change. */
class EDVIndexedData(val index: Int, val data: Any?)
