/*
 * Binds one explore entry of the menu search: bind stores the entry in currentData and shows its
 * title text. The click listener is attached once, in init, so rebinding a recycled row only swaps
 * the stored entry and the text.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.TaggedClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of the menu search's "explore" list: its title; a tap hands the row to the interaction. */
class MenuSearchExploreViewHolder(itemView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuSearchExploreItemClicked(data: MenuSearchExploreData?)
    }

    /**
     * Read from JSON by Gson under the keys title and click_action; either field may be null.
     */
    class MenuSearchExploreData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    var currentData: MenuSearchExploreData? = null
        /**
         * Only bind writes it, so it stays in step with the title on screen.
         */
        private set

    init {
        itemView.setOnClickListener(TaggedClickListener(this, 29))
    }

    fun bind(data: MenuSearchExploreData?) {
        // A null entry clears both the stored data and the shown text.
        currentData = data
        (itemView as TextView).text = data?.title?.text
    }
}
