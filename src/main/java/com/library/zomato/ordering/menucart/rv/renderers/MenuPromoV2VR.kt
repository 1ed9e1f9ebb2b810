package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [MenuPromoV2Data] rows (and, through [type], their subclasses): title over subtitle; a tap goes to [interaction]. */
open class MenuPromoV2VR @JvmOverloads constructor(
    private val interaction: Interaction?,
    id: Int = 0,
    type: Class<out MenuPromoV2Data> = MenuPromoV2Data::class.java,
) : ViewRenderer<MenuPromoV2Data, RecyclerView.ViewHolder>(type, id) {

    /** Hears of taps on a menu promo. */
    interface Interaction {
        fun onMenuPromoClicked(clickAction: ActionItemData?, data: MenuPromoV2Data?)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: MenuPromoV2Data?, holder: RecyclerView.ViewHolder?) {
        val view = holder?.itemView as? ZTextView ?: return
        view.text = listOfNotNull(item?.title?.text, item?.subtitle?.text).joinToString("\n")
        view.setOnClickListener { interaction?.onMenuPromoClicked(item?.clickAction, item) }
    }
}
