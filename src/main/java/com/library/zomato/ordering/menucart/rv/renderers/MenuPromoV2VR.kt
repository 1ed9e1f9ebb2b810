package com.library.zomato.ordering.menucart.rv.renderers

import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextActionRowVR

/** Draws [MenuPromoV2Data] rows (and, through [type], their subclasses): title over subtitle; a tap goes to [interaction]. */
open class MenuPromoV2VR @JvmOverloads constructor(
    private val interaction: Interaction?,
    id: Int = 0,
    type: Class<out MenuPromoV2Data> = MenuPromoV2Data::class.java,
) : TextActionRowVR<MenuPromoV2Data>(type, id) {

    /** Hears of taps on a menu promo. */
    interface Interaction {
        fun onMenuPromoClicked(clickAction: ActionItemData?, data: MenuPromoV2Data?)
    }

    override fun lines(item: MenuPromoV2Data?) = listOf(item?.title?.text, item?.subtitle?.text)

    override fun onTap(item: MenuPromoV2Data?) {
        interaction?.onMenuPromoClicked(item?.clickAction, item)
    }
}
