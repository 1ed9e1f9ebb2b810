package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.utils.rv.data.InteractionSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Draws [InteractionSnippetData] rows: title over subtitle; a tap goes to [interaction]. */
class InteractionSnippetVR(private val interaction: Interaction?) :
    TextActionRowVR<InteractionSnippetData>(InteractionSnippetData::class.java) {

    /** Hears of taps on an interaction row. */
    interface Interaction {
        fun onInteractionSnippetClicked(clickAction: ActionItemData?, data: InteractionSnippetData?)
    }

    override fun lines(item: InteractionSnippetData?) = listOf(item?.title?.text, item?.subtitle?.text)

    override fun onTap(item: InteractionSnippetData?) {
        interaction?.onInteractionSnippetClicked(item?.clickAction, item)
    }
}
