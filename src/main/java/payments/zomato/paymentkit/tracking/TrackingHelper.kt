package payments.zomato.paymentkit.tracking

/** Reports the payment kit's caught failures through its tracker. */
object TrackingHelper {
    @JvmStatic
    fun trackException(tracker: PaymentTracker, exception: Exception, extra: String?) {
        tracker.trackEvent("SDKExceptionCaught", exception.javaClass.name, exception.message, extra)
    }
}
