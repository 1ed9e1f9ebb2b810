/*
 * A recycler row that shows one category card: its click listener is set once when the holder is
 * made, and bind swaps in each new category.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.viewholders.DispatchingClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A category card of a grid: its title; a tap hands the category shown to [listener]. */
class TypeGridCategoryCardViewHolder(itemView: TextView, val listener: TypeGridCategoryCardListener?) : RecyclerView.ViewHolder(itemView) {

    interface TypeGridCategoryCardListener {
        fun onTypeGridCategoryCardClicked(data: CategoryData?)
    }

    class CategoryData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    /**
     * Holds the category last bound. It is null before the first bind or after binding null, and
     * only bind can change it.
     */
    var categoryData: CategoryData? = null
        private set

    init {
        // The listener is set in init rather than on every bind, and it gets the holder itself
        // rather than a category, so the category shown is always the one in categoryData.
        itemView.setOnClickListener(DispatchingClickListener(8, listener, this))
    }

    fun bind(data: CategoryData?) {
        categoryData = data
        (itemView as TextView).text = data?.title?.text
    }
}
