/*
 * Wraps a handler as a LiveData observer of NativeOTPSessionInfo; whatever switchId holds, every
 * emitted value, null included, is passed unchanged to the handler.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPSessionInfo

class IndexedSwitchingObserver(private val handler: (NativeOTPSessionInfo?) -> Unit, private val switchId: Int) : Observer<NativeOTPSessionInfo?>{

    override fun onChanged(value: NativeOTPSessionInfo?) {
        when (switchId) {
            0 -> handler(value)
            1 -> handler(value)
            2 -> handler(value)
            3 -> handler(value)
            else -> handler(value)
        }
    }
}
