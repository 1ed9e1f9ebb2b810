/*
 * Shows a SectionFooterItem's title in one text view, whose taps go through a ClickDispatcher
 * holding the nullable listener and that item.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView

/** A payment options section's footer row; a tap goes to [listener]. */
class SectionFooterViewHolder(private val textView: ZTextView, private val listener: SectionFooterListener?) : RecyclerView.ViewHolder(textView) {

    interface SectionFooterListener {
        fun onSectionFooterClicked(item: SectionFooterItem)
    }

    fun bind(item: SectionFooterItem) {
        textView.text = item.title
        // A new handler is set on every bind, so a recycled row never keeps the previous footer's
        // item.
        textView.setOnClickListener(ClickDispatcher(22, listener, item))
    }
}
