/*
 * A recycler row that shows one suggested keyword: its click listener is set once when the holder
 * is made, and bind swaps in each keyword and its title text.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.DispatchingClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A suggested search keyword: its title; a tap hands the keyword shown to [listener]. */
class SuggestedKeywordsViewHolder(itemView: TextView, val listener: SuggestedKeywordsListener?) : RecyclerView.ViewHolder(itemView) {

    interface SuggestedKeywordsListener {
        fun onTypeSuggestedKeywordsItemClicked(data: SuggestedKeywordData?)
    }

    class SuggestedKeywordData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    /**
     * The keyword last bound, null before the first bind. Only bind writes it, through this.data
     * because the parameter has the same name.
     */
    var data: SuggestedKeywordData? = null
        private set

    init {
        itemView.setOnClickListener(DispatchingClickListener(9, listener, this))
    }

    /**
     * A null keyword or title empties the text rather than leaving the recycled row's old label.
     */
    fun bind(data: SuggestedKeywordData?) {
        this.data = data
        (itemView as TextView).text = data?.title?.text
    }
}
