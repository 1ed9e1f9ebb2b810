package payments.zomato.paymentkit.adcbtouchpoints.models

import java.io.Serializable

/** How the touch points screen was opened: [isRecache] when it re-checks points already chosen (a failed load then closes it). */
class TouchPointsConfig(private val recache: Boolean = false) : Serializable {
    fun isRecache(): Boolean = recache
}
