/*
 * Turns a button tap into one of two snippet actions, chosen by an integer code that each public
 * constructor fixes. The private primary constructor keeps owner, data and extra untyped, and
 * onClick casts them back to the types that constructor took. The code and the casts must
 * therefore stay in step.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.google.android.play.core.appupdate.d_2
import com.zomato.crystal.view.snippets.viewholder.RestaurantRatingViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.UiProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData

/**
 * Button click listener for the cart delivery instruction and restaurant rating snippets.
 */
class CartDeliveryClickListener private constructor(
    val owner: Any?,
    val clickType: Int,
    val data: BaseSnippetData,
    val extra: Any?,
    val buttonData: ButtonData
) : View.OnClickListener {

    /**
     * The restaurant rating variant sets clickType to 1, which onClick handles in its else branch.
     */
    constructor(
        owner: RestaurantRatingViewHolder,
        data: RestaurantRatingSnippetData,
        extra: View,
        buttonData: ButtonData
    ) : this(owner, 1, data, extra, buttonData)

    /**
     * The cart delivery instruction variant sets clickType to 0.
     */
    constructor(
        buttonData: ButtonData,
        owner: CartDeliverySnippet,
        data: CartDeliveryInstructionData,
        extra: ActionItemData
    ) : this(owner, 0, data, extra, buttonData)

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val cartDeliveryInstructionData = data as CartDeliveryInstructionData
                val copyAction = extra as ActionItemData
                val owner = this.owner as CartDeliverySnippet
                // Tracking runs before the listener callback, and only when the button has not
                // opted out. It is skipped when no UI provider is available.
                if (!buttonData.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.handleTracking(it, buttonData, null, 14)
                    }
                }
                owner.listener?.onCartDeliveryInstructionButtonClicked(
                    cartDeliveryInstructionData,
                    copyAction,
                )
            }

            else -> {
                val data = data as RestaurantRatingSnippetData
                val view = extra as View
                val owner = this.owner as RestaurantRatingViewHolder
                // Resets the rating UI before the click is forwarded: the title is rebound, the
                // bar is cleared to 0, and the feedback and info views are hidden. The snippet
                // info is then rebound, the click action is sent, and the selection is cleared
                // with an empty list.
                RestaurantRatingViewHolder.bindRating(owner.ratingTitle, false, data)
                owner.ratingBar.setRating(0)
                owner.feedbackView.visibility = View.GONE
                owner.infoView.visibility = View.GONE
                owner.bindSnippetInfo(data, false)
                owner.listener.onItemClicked(buttonData.clickAction, data)
                owner.listener.updateSelection(null, arrayListOf<Any?>(), 0)
            }
        }
    }
}
