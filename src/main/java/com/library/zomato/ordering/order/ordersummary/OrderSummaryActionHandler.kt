package com.library.zomato.ordering.order.ordersummary

/**
 * Takes the bill rows' taps on the order summary screen: [callback] and [actionListener] lead back
 * to the screen, whose presenter holds the order whose pop-ups the taps open.
 */
class OrderSummaryActionHandler(
    @JvmField val callback: Any?,
    @JvmField val actionListener: Any?
) {
    val source: OrderSummaryActionHandler
        get() = this

    val host: OrderSummaryActionHandler
        get() = this

    /** A "cancellation" bill row opens the cancellation charges; any other opens the bill pop-up items. */
    fun onBillItemClicked(billItemType: String?) {
        val activity = (callback as? OrderSummaryActivity.OrderSummaryCallback)?.activity
            ?: (actionListener as? OrderSummaryActivity.ActionListener)?.activity ?: return
        val presenter = activity.presenter
        val view = presenter.viewRef.get() ?: return
        val order = presenter.zTab.order ?: return
        if (billItemType == "cancellation") {
            view.showCancellationChargesPopup(null, order.cancellationPopUpItems)
        } else {
            view.showPopUpItems(order.popUpItems)
        }
    }

    fun handleBillItem(billItemType: String?) = onBillItemClicked(billItemType)
}
