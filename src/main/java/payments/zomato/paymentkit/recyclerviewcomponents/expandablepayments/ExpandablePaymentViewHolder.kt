package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** A payment option that opens to show more; its chevron points down while it is closed. */
class ExpandablePaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The chevron, made on first use in the row. */
    val chevronIcon: Lazy<ZIconFontTextView> = lazy {
        ZIconFontTextView(itemView.context).also { (itemView as? LinearLayout)?.addView(it) }
    }

    /** Opens ([expanded]) or closes [option]'s row: the chevron turns up or down. */
    fun updateExpandedState(expanded: Boolean, option: ExpandablePaymentOption) {
        chevronIcon.value.setText(if (expanded) R.string.icon_font_chevron_up_large else R.string.icon_font_chevron_down_large)
    }
}
