package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.InteractionSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [InteractionSnippetData] rows: title over subtitle; a tap goes to [interaction]. */
class InteractionSnippetVR(private val interaction: Interaction?) :
    ViewRenderer<InteractionSnippetData, RecyclerView.ViewHolder>(InteractionSnippetData::class.java) {

    /** Hears of taps on an interaction row. */
    interface Interaction {
        fun onInteractionSnippetClicked(clickAction: ActionItemData?, data: InteractionSnippetData?)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: InteractionSnippetData?, holder: RecyclerView.ViewHolder?) {
        val view = holder?.itemView as? ZTextView ?: return
        view.text = listOfNotNull(item?.title?.text, item?.subtitle?.text).joinToString("\n")
        view.setOnClickListener { interaction?.onInteractionSnippetClicked(item?.clickAction, item) }
    }
}
