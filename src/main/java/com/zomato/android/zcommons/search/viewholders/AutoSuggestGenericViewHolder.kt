package com.zomato.android.zcommons.search.viewholders

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A suggestion row of auto-suggestion; a tap hands its action to [listener]. */
class AutoSuggestGenericViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onItemClicked(actionItemData: ActionItemData)
    }

    /** The search screen, told of a suggestion's deeplink or action. */
    interface SearchInteraction {
        fun onDeeplinkClicked(deeplink: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?)
        fun onActionClicked(actionItemData: ActionItemData)
    }

    var searchInteraction: SearchInteraction? = null

    /** The glow drawn around the row to draw the eye, and when it started (0 when none did). */
    var glowAnimator: Animator? = null
    var glowStartTime: Long = 0L
}
