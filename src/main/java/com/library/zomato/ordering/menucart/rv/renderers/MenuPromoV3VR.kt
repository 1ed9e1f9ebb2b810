package com.library.zomato.ordering.menucart.rv.renderers

import com.library.zomato.ordering.menucart.rv.data.MenuPromoV3Data

/** Draws [MenuPromoV3Data] rows as the v2 renderer draws its own, with the same [MenuPromoV2VR.Interaction]. */
class MenuPromoV3VR @JvmOverloads constructor(interaction: MenuPromoV2VR.Interaction?, id: Int = 0) :
    MenuPromoV2VR(interaction, id, MenuPromoV3Data::class.java)
