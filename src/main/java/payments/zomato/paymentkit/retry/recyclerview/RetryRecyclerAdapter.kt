package payments.zomato.paymentkit.retry.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/** The retry sheet's list: one row for each payment option it offers again. */
class RetryRecyclerAdapter : RecyclerView.Adapter<RetryRecyclerAdapter.ItemHolder>() {

    class ItemHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView)

    private val items = ArrayList<Any?>()

    /** Shows [newItems] in place of the list's rows; null empties the list. */
    fun A(newItems: List<Any?>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = ItemHolder(ZTextView(parent.context))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.textView.text = items[position]?.toString()
    }
}
