package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the payment methods list; a tap on an option goes to [listener] with the clicked view. */
class PaymentMethodOptionHolder(itemView: View, val listener: PaymentOptionListener?) : RecyclerView.ViewHolder(itemView) {

    interface PaymentOptionListener {
        fun onPaymentOptionClicked(view: View, option: PaymentOption)
    }
}
