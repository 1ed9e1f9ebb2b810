package com.library.zomato.ordering.menucart.rv.data.cart

/** An event of a dialog or sticky snippet of the cart: its name and up to two values. */
class CartDialogTrackingData(
    val eventName: String,
    val value: String? = null,
    val extra: String? = null,
) {
    /** A tap on a cart dialog's button: the dialog ([resId], type, texts, source), the button's text and the page. */
    constructor(
        resId: String?, dialogType: String?, dialogTitle: String?, dialogSubtitle: String?, dialogMessage: String?,
        source: String?, buttonText: String?, pageKey: String?, trackingSource: String?,
    ) : this(
        "CartDialogButtonTapped", resId,
        listOf(dialogType, dialogTitle, dialogSubtitle, dialogMessage, source, buttonText, pageKey, trackingSource).joinToString("|") { it.orEmpty() },
    )
}
