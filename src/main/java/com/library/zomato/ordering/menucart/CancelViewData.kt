package com.library.zomato.ordering.menucart

/**
 * The cart's cancel confirmation, shared by the cart screen: its title and message, and what a
 * confirmed cancel runs. A cancel is asked for by filling these and posting a [CancelViewData].
 */
class CancelViewData {
    companion object {
        var dialogData: String? = null
        var dialogMessage: String? = null
        var onConfirm: (() -> Unit)? = null
    }
}
