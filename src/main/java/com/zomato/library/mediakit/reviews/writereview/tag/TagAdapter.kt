package com.zomato.library.mediakit.reviews.writereview.tag

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The user tags suggested while writing a review, one name a row; a tap hands the tag and its
 * position to [onTagClicked]. [setState] tells the lookup's state: 0 loading, 1 done, 2 failed.
 */
class TagAdapter(private val onTagClicked: (RvUserTag, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<RvUserTag>()

    var state: Int = 1
        private set

    fun setState(state: Int) {
        this.state = state
        if (state != 1) {
            items.clear()
        }
        notifyDataSetChanged()
    }

    fun setData(tags: ArrayList<RvUserTag>) {
        items.clear()
        items.addAll(tags)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tag = items[position]
        (holder.itemView as TextView).text = tag.userTag.name
        holder.itemView.setOnClickListener { onTagClicked(tag, holder.adapterPosition) }
    }
}
