package com.application.zomato.red.thankyoupage.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The thank-you page's content row; its button opens a deeplink through [interaction]. */
class GoldThankYouViewHolder(itemView: View, val interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {

    /** The page that opens the row's deeplinks. */
    interface Interaction {
        fun openDeeplink(deeplink: String)
    }
}
