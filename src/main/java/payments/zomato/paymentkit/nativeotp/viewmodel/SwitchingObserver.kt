/*
 * Adapts a handler to an Observer of Unit?; whatever switchId holds, each emission, null included,
 * reaches the handler unchanged.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import androidx.lifecycle.Observer

class SwitchingObserver(private val handler: (Unit?) -> Unit, private val switchId: Int) : Observer<Unit?>{

    override fun onChanged(value: Unit?) {
        when (switchId) {
            0 -> handler(value)
            1 -> handler(value)
            2 -> handler(value)
            else -> handler(value)
        }
    }
}
