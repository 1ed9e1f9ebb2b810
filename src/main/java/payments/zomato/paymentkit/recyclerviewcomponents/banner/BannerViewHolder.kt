/*
 * Shows a BannerData's title in one text view, whose taps go through a ClickDispatcher holding the
 * nullable listener and that item.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.banner

import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData

/** A payment options banner row; a tap goes to [listener]. */
class BannerViewHolder(private val textView: ZTextView, private val listener: BannerListener?) : RecyclerView.ViewHolder(textView) {

    interface BannerListener {
        fun onBannerClicked(data: BannerData)
    }

    /**
     * Each bind replaces both the text and the click handler, so a recycled row keeps nothing of
     * its last item.
     */
    fun bind(data: BannerData) {
        textView.text = data.title
        textView.setOnClickListener(ClickDispatcher(21, listener, data))
    }
}
