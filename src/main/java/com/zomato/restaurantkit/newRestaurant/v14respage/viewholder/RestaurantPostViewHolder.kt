package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMultiRatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A user's post on the restaurant page: its ratings, and the taps handed to [interaction] and [actionListener]. */
class RestaurantPostViewHolder(
    itemView: View,
    val interaction: Interaction,
    val actionListener: ActionListener,
) : RecyclerView.ViewHolder(itemView) {

    var ratingData: RatingData? = null
        private set

    fun bind(data: RatingData?) {
        ratingData = data
    }

    /** The ratings a post shows, one entry per rated aspect. */
    data class RatingData(val restaurantRatingViewData: List<RestaurantMultiRatingData>? = null) : Serializable

    interface Interaction {
        /** The post's action button was tapped. */
        fun onPostAction()
        /** The post with [postKey] was tapped. */
        fun onPostClicked(postKey: String)
        /** A link inside the post, named by [postKey], was tapped. */
        fun onPostKey(postKey: String)
    }

    interface ActionListener {
        fun handleAction(actionItemData: ActionItemData)
    }
}
