package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/** The payment methods a promo is eligible for, one text row each. */
class MultipleEligibleAdapter : RecyclerView.Adapter<MultipleEligibleAdapter.ItemViewHolder>() {

    private val items = ArrayList<Any?>()

    class ItemViewHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView)

    /** Replaces the rows with [list]; null clears them. */
    fun A(list: List<*>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ZTextView(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = items[position]?.toString()
    }
}
