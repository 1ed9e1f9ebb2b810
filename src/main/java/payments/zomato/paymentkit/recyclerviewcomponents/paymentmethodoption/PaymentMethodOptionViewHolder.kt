package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the payment methods list; a tap on its option goes to [interaction] with the clicked view. */
class PaymentMethodOptionViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The same as the holder's option listener, under the name the payment pages use. */
    interface Interaction : PaymentMethodOptionHolder.PaymentOptionListener
}
