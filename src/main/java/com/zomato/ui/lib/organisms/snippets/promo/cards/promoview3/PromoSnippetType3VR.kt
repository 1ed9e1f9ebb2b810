package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [PromoSnippetDataType3] cards: title over subtitle; a tap goes to [interaction]. */
class PromoSnippetType3VR(private val interaction: Interaction?) :
    ViewRenderer<PromoSnippetDataType3, RecyclerView.ViewHolder>(PromoSnippetDataType3::class.java) {

    /** Hears of taps on a promo card. */
    interface Interaction {
        fun onPromoSnippetType3Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType3?)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: PromoSnippetDataType3?, holder: RecyclerView.ViewHolder?) {
        val view = holder?.itemView as? ZTextView ?: return
        view.text = listOfNotNull(item?.title?.text, item?.subtitle?.text).joinToString("\n")
        view.setOnClickListener { interaction?.onPromoSnippetType3Clicked(item?.clickAction, item) }
    }
}
