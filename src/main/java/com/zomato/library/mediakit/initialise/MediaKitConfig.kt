package com.zomato.library.mediakit.initialise

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zomato.library.mediakit.model.Draft
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.ReviewTag

/** What the app hands the media kit: saved drafts, action items, the review screen's intent. */
interface MediaKitConfig {
    fun getDraft(resID: Int, entityType: String?): Draft?

    fun launchActionItem(activity: FragmentActivity?, data: ActionItemData?)

    fun createReviewIntent(context: FragmentActivity, resID: Int, triggerPoint: String, tag: ReviewTag?): Intent

    fun getOrderSdkEnabled(): Boolean?
}
