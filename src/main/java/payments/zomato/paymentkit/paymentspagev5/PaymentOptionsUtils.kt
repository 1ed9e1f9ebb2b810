package payments.zomato.paymentkit.paymentspagev5

import java.io.Serializable

/** What the payment options pages hand back. */
object PaymentOptionsUtils {

    /** The method picked: the result extra's key ([paymentMethod], its type) and the method's data. */
    class ResultData(val paymentMethod: String, val paymentMethodData: Serializable?) : Serializable
}
