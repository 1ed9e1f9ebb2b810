/*
 * Shows a TextHeaderItem's title in one text view, whose taps go through an ActionClickListener
 * holding the nullable listener and that item.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ActionClickListener

/** A payment options text header row; a tap goes to [listener]. */
class TextHeader(private val textView: ZTextView, private val listener: Listener?) : RecyclerView.ViewHolder(textView) {

    interface Listener {
        fun onTextHeaderClicked(item: TextHeaderItem)
    }

    /**
     * Rebinding replaces both text and click handler, so a recycled row keeps nothing of its last
     * header.
     */
    fun bind(item: TextHeaderItem) {
        textView.text = item.title
        textView.setOnClickListener(ActionClickListener(8, listener, item))
    }
}
