/*
 * Declares a single callback that receives a new integer item index.
 */
package com.library.zomato.ordering.smartmenu.helpers

interface ItemIndexListener {
    fun onItemIndexChanged(index: Int)
}
