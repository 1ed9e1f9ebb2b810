package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A section title row in [root], with a "see all" link that hides while the section's
 * description shows; the change is animated with [transition].
 */
class TitleVH(val root: ViewGroup) : RecyclerView.ViewHolder(root) {

    val seeAllTV = ZTextView(root.context).also { root.addView(it) }
    val transition: Transition = AutoTransition()
}
