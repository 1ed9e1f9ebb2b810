/*
 * Supplies the app's side of MediaKitConfig so the media kit can reach app services. Drafts are
 * loaded from the local database, action items go to ActionItemResolver, and review screens are
 * built by ReviewBundleFactory together with RestaurantIntentFactory. The order SDK state is read
 * from the OrderSDK singleton.
 */
package com.application.zomato.app

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.newRestaurant.RestaurantIntentFactory
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.library.mediakit.initialise.MediaKitConfig
import com.zomato.library.mediakit.model.Draft
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper
import com.zomato.reviewsFeed.review.display.view.ReviewBundleFactory
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.ReviewTag

class MediaKitInitialiser : MediaKitConfig {

    override fun getDraft(resID: Int, entityType: String?): Draft? {
        // Creates a new DraftDBWrapper on each call. The lookup is keyed by restaurant id, the
        // current user id from PreferencesManager and the entity type.
        return DraftDBWrapper(ZomatoApp.instance).fetchDraft(resID, PreferencesManager.getUserId(), entityType)
    }

    override fun launchActionItem(activity: FragmentActivity?, data: ActionItemData?) {
        ActionItemResolver.resolve(
            data,
            null,
            null,
            null,
            activity,
            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }

    /**
     * The bundle is used twice: it is passed to createIntent, and it is also attached again under
     * the "Init" extra, so the receiving screen can read it by that key.
     */
    override fun createReviewIntent(context: FragmentActivity, resID: Int, triggerPoint: String, tag: ReviewTag?): Intent {
        val bundle: Bundle = ReviewBundleFactory.createBundle(context, resID, triggerPoint, tag, null, null, null)
        val intent = RestaurantIntentFactory.createIntent(resID, context, bundle)
        intent.putExtra("Init", bundle)
        return intent
    }

    override fun getOrderSdkEnabled(): Boolean? {
        // Returns sdkEnabled as is, including null, which matches the nullable return type.
        return OrderSDK.getInstance().sdkEnabled
    }
}
