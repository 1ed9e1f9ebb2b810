package com.library.zomato.ordering.offerwall.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [PromoSnippetDataType2] cards: title over subtitle; a tap goes to [interaction]. */
class PromoSnippetType2VR(private val interaction: Interaction?) :
    ViewRenderer<PromoSnippetDataType2, RecyclerView.ViewHolder>(PromoSnippetDataType2::class.java) {

    /** Hears of taps on a promo card. */
    interface Interaction {
        fun onPromoSnippetType2Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType2?)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: PromoSnippetDataType2?, holder: RecyclerView.ViewHolder?) {
        val view = holder?.itemView as? ZTextView ?: return
        view.text = listOfNotNull(item?.title?.text, item?.subtitle?.text).joinToString("\n")
        view.setOnClickListener { interaction?.onPromoSnippetType2Clicked(item?.clickAction, item) }
    }
}
