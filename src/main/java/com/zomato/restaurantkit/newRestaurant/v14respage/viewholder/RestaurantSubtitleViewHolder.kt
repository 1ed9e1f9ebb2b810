package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.rv.viewholders.ClickActionDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The restaurant page's subtitle row: a tap on the subtitle shows its expanded text in its place
 * (ClickActionDispatcher, case 14); the row's actions go to [interaction].
 */
class RestaurantSubtitleViewHolder(
    val subtitleTextView: ZTextView,
    var interaction: Interaction? = null,
) : RecyclerView.ViewHolder(subtitleTextView) {

    interface Interaction {
        fun onActionItemClicked(actionItemData: ActionItemData, fromButton: Boolean)
    }

    /** A subtitle that may be expanded to a longer text. */
    class SubtitleData(
        @Expose @SerializedName("expanded_text") val expandedText: TextData? = null,
    ) : TextData()

    class DiningDetailsData(
        @Expose @SerializedName("subtitle") val subtitle: SubtitleData? = null,
    ) : Serializable

    class Data(
        @Expose @SerializedName("dining_details") val restaurantDiningDetailsData: DiningDetailsData? = null,
    ) : Serializable

    /** The row's actions go to [interaction]. */
    val listener: Interaction? get() = interaction

    var data: Data? = null
        set(value) {
            field = value
            subtitleTextView.text = value?.restaurantDiningDetailsData?.subtitle?.text
        }

    init {
        subtitleTextView.setOnClickListener(ClickActionDispatcher(this, 14))
    }
}
