package com.zomato.ui.atomiclib.utils.rv.data

/** A list payload that shows or hides an item's loader. */
data class RvPayloadData(val showLoader: Boolean)
