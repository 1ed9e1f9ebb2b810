package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.pm.PackageManager
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.tracking.PaymentTracker

/** Opening a wallet's own app to pay: the installed app's version, and the failure path when it can't be opened. */
object WalletInvokeUtils {
    private const val PAYTM_PACKAGE = "net.one97.paytm"

    /** The installed Paytm app's version name, or null when it is not installed. */
    @JvmStatic
    fun getPaytmAppVersion(activity: Activity): String? = try {
        activity.packageManager.getPackageInfo(PAYTM_PACKAGE, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The wallet app could not be opened: the failure is tracked and the payment screen closes. */
    @JvmStatic
    fun onInvokeFailed(data: WalletInvokeFlowData, activity: Activity, stackTrace: String?) {
        PaymentTracker.trackWalletEvent("SDKWalletInvokeFlowIntentFailed", data.packageName, data.walletType, data.orderId, stackTrace)
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }
}
