package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The customisation sheet's header row, as the sheet names it; its callbacks are those of
 * [MenuCustomisationHeaderViewHolder.CustomisationInteraction].
 */
class CustomisationHeaderVH(itemView: View, val interaction: CustomisationInteraction?) : RecyclerView.ViewHolder(itemView) {
    interface CustomisationInteraction {
        fun onHeaderActionClick(headerData: MenuCustomisationHeaderData)
        fun onActionClick(restaurantCardClickAction: ActionItemData)
        fun onPositionClick(position: Int)
        fun onArButtonClick()
        fun onFavButtonClick(data: SocialButtonData?)
        fun onBookmarkToggled(isFav: Boolean)
        fun onSocialButtonClick(position: Int, item: SocialButtonData?)
        /** A logged-out user tapped favourite: the login opens. */
        fun onLoginRequired()
    }
}
