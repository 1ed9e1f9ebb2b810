package androidx.camera.camera2.interop

import android.view.View
import com.application.zomato.qrScanner.domain.QrResolvingViewModel

/**
 * Click listener whose [type] picks the action on [target]; type 0 (the only one) is the QR
 * resolve overlay's refresh, which resolves the scanned code again.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        (target as QrResolvingViewModel).retry()
    }
}
