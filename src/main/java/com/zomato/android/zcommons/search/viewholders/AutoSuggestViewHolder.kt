package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A row of search suggestions; a tap searches for the suggestion its deeplink names ([listener]).
 * As a suggestion card, a tap on its action button goes to [interaction].
 */
class AutoSuggestViewHolder(itemView: View, val listener: Listener?, val interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSearchClicked(title: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?)
    }

    interface Interaction {
        fun autoSuggestActionButtonCardButtonClicked(buttonData: ButtonData)
    }

    /** A suggestion: what a tap does, the actions that follow it, and the recent search it came from. */
    class AutoSuggestData(
        val clickAction: ActionItemData? = null,
        val secondaryClickActions: List<ActionItemData>? = null,
        val recentSearchData: Serializable? = null,
    ) : Serializable

    var data: AutoSuggestData? = null

    init {
        itemView.setOnClickListener(ActionClickListener(this, 26))
    }

    fun bind(data: AutoSuggestData?) {
        this.data = data
    }
}
