/*
 * Binds a list of items to a RecyclerView with one empty FrameLayout row per item. Each holder
 * keeps the item last bound to it, and a tap on the row hands that item to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The rows of an image-text type-24 snippet; a tapped row goes to [listener]. */
class Type24Adapter(
    var items: List<UniversalRvData> = emptyList(),
    val listener: Listener? = null
) : RecyclerView.Adapter<Type24Adapter.Type24ViewHolder>() {

    interface Listener {
        fun onSnippetClicked(data: UniversalRvData?)
    }

    class Type24ViewHolder(itemView: FrameLayout, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
        var snippetData: UniversalRvData? = null

        init {
            // The click listener is set once per holder and reads snippetData at tap time, so it
            // reports the item most recently bound to that holder, or null before the first bind.
            itemView.setOnClickListener { listener?.onSnippetClicked(snippetData) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Type24ViewHolder =
        Type24ViewHolder(FrameLayout(parent.context), listener)

    override fun onBindViewHolder(holder: Type24ViewHolder, position: Int) {
        // Only the stored item changes on a bind; the row view itself is left as created.
        holder.snippetData = items[position]
    }

    override fun getItemCount(): Int = items.size
}
