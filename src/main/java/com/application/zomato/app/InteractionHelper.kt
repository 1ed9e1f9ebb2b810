/*
 * Provides static helpers, marked @JvmStatic so Java can call them, for building a snippet
 * interaction provider and resolving action items. The sourceType constructor value is not read by
 * these helpers.
 */
package com.application.zomato.app

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

class InteractionHelper(val sourceType: Int) {

    companion object {

        @JvmStatic
        fun createInteractionProvider(activity: FragmentActivity): SnippetInteractionProvider {
            // The provider is bound to the given activity under the fixed key
            // "key_interaction_source_restaurant".
            return SnippetInteractionProvider(
                activity,
                "key_interaction_source_restaurant"
            )
        }

        @JvmStatic
        fun handleActionItemClick(context: Context?, data: ActionItemData?, callBack: RestaurantAdapterInteractionImpl.ActionItemCallback?) {
            // If context or data is null, the click is dropped silently. callBack may be null and
            // is passed through unchanged.
            if (context != null && data != null)
                resolveActionItem(8, context, data, callBack)
        }
    }


}
