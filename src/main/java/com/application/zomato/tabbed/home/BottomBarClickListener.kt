/*
 * Tracks a tap on a bottom bar's trailing image, then posts that image's click action to the home
 * view model's action live data.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.application.zomato.tabbed.data.BottomBarData
import com.library.zomato.ordering.uikit.TrackingHelper

class BottomBarClickListener(
    private val bottomBarData: BottomBarData?,
    private val activity: HomeActivity)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        TrackingHelper.trackEvent(bottomBarData?.trailingImage, "tap", null, null, null)
        // Returns without posting when the data, its image or its click action is null, though the
        // tap has already been tracked.
        activity.homeViewModel.actionItemLiveData.postValue((bottomBarData?.trailingImage?.clickAction)?:return)
    }
}
