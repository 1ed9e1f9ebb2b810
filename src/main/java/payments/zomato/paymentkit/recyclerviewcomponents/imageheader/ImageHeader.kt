/*
 * Shows an ImageHeaderItem's title in one text view, whose taps go through an ActionClickListener
 * holding the nullable listener and that item.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ActionClickListener

/** A payment options image header row; a tap goes to [listener]. */
class ImageHeader(private val textView: ZTextView, private val listener: Listener?) : RecyclerView.ViewHolder(textView) {

    interface Listener {
        fun onImageHeaderClicked(item: ImageHeaderItem)
    }

    /**
     * Rebinding replaces both text and click handler, so a recycled row keeps nothing of its last
     * item.
     */
    fun bind(item: ImageHeaderItem) {
        textView.text = item.title
        textView.setOnClickListener(ActionClickListener(7, listener, item))
    }
}
