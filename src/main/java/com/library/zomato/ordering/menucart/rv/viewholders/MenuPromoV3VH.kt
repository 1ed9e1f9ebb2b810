package com.library.zomato.ordering.menucart.rv.viewholders

/** The promo row (v3) whose image cycles through its container's images: the same row as [PromoImageViewHolder]. */
typealias MenuPromoV3VH = PromoImageViewHolder
