package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.data.social.SocialButtonData

/** The customisation header's share tap: the sheet hears it with the share button's data and the row's position. */
class ShareClickListener(
    private val holder: MenuCustomisationHeaderViewHolder,
    private val item: SocialButtonData,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.interaction.onSocialButtonClick(holder.adapterPosition, item)
    }
}
