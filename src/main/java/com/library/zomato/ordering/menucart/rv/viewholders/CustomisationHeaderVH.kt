package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The customisation sheet's header row, as the sheet names it; its callbacks are those of
 * [MenuCustomisationHeaderViewHolder.CustomisationInteraction], with the login.
 */
class CustomisationHeaderVH(itemView: View, val interaction: CustomisationInteraction?) : RecyclerView.ViewHolder(itemView) {
    interface CustomisationInteraction : MenuCustomisationHeaderViewHolder.CustomisationInteraction {
        /** A logged-out user tapped favourite: the login opens. */
        fun onLoginRequired()
    }
}
