package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuPromoV4Data

/** A promo banner of the menu ([promo]); a tap goes to [listener], then runs the banner's own action ([actionHolder]). */
class PromoBannerViewHolder(itemView: View, var listener: PromoViewHolder.Listener?) : RecyclerView.ViewHolder(itemView) {
    var promo: MenuPromoV4Data? = null
    var actionHolder: SnippetActionHolder? = null
}
