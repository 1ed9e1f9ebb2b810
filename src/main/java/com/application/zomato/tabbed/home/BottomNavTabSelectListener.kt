/*
 * Reacts to a bottom-nav tab selection by comparing the new id with the home view model's
 * currentTabId, which still holds the previous tab until it is overwritten partway through. Before
 * that write, it logs profile session end and begin, posts the leaderboard event and may emit the
 * tab's click action. After it, it logs the tap to Jumbo and CleverTap. Every comparison with
 * currentTabId must run before the assignment, or each one would see the new tab.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.user.ProfileSessionTracker
import com.library.zomato.commonskit.commons.CleverTapTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.ButtonTapTracking
import com.library.zomato.ordering.utils.LeaderboardTabSelectedEvent
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.data.OpenStoryClickActionData

class BottomNavTabSelectListener(val activity: HomeActivity) : BottomNavigationBar.TabSelectListener {
    override fun onTabSelected(index: Int, contentID: String?, contentMode: String?) {
        val viewModel = activity.getHomeViewModel()
        val wasProfile = viewModel.currentTabId == TabEnum.TAB_TYPE_PROFILE.id
        val profileTracker = ProfileSessionTracker
        // A profile session ends only when the previous tab was profile and the new one differs,
        // so reselecting profile logs nothing.
        if (wasProfile && viewModel.currentTabId != contentID) {
            profileTracker.trackEvent(
                "profile_session_end", "profile_home",
                "profile_session_end"
            )
        }


        if (contentID == TabEnum.TAB_TYPE_PROFILE.id && viewModel.currentTabId != TabEnum.TAB_TYPE_PROFILE.id) {
            profileTracker.trackEvent(
                "profile_session_begin", "profile_home",
                "profile_session_begin"
            )
        }

        // The leaderboard event and click actions fire only on a real change of tab, and never for
        // a null id.
        if (viewModel.currentTabId != contentID && contentID != null) {

            if (contentID == TabEnum.TAB_TYPE_LEADERBOARD.id) {
                EventBus.post(CommonsEvent(LeaderboardTabSelectedEvent))
            }

            val tabData = viewModel.getTabById(contentID)
            if (tabData != null && tabData.getClickAction() != null) {
                val clickAction = tabData.getClickAction()
                // Story actions are limited by a per-version count below; any other action is
                // emitted on every switch to this tab.
                val storyData = clickAction?.getActionData() as? OpenStoryClickActionData
                val liveevent = viewModel.tabClickActionEvent
                if (storyData != null) {
                    // The number of times this story version has been shown, stored under
                    // "story_version_" plus the version and starting at 0.
                    val maxCount = BasePreferencesManager.getInt("story_version_" + storyData.getVersion(), 0)
                    // A missing display count means 1, so the story shows once per version; with a
                    // count of 2 it shows at stored 0 and 1, then stops once 2 is stored.
                    if (maxCount < (storyData.getDisplayCount() ?: 1)) {
                        BasePreferencesManager.putInt(maxCount + 1, "story_version_" + storyData.getVersion())
                        liveevent.setValue(clickAction)
                    }
                } else {
                    liveevent.setValue(clickAction)
                }
            }
        }

        // Throws if contentID is null; this write has to come after every comparison above.
        viewModel.currentTabId = contentID!!

        val builder = ButtonTapTracking.Builder().apply {
            eventName = "tab_bar_button_tapped"
            pageName = "home_tab"
            title = contentMode ?: ""
            position = index.toString()
            actionType = "button_tap"
            // Only for the membership tab, the extra value is "1" when the home data's red info
            // has the user enabled, otherwise "0".
            if (TabEnum.TAB_TYPE_MEMBERSHIP.id == contentID) {
                extraKey = "gold_member"
                val infoData = viewModel.repository.homeLiveData.value
                val redData = HomeRepo.getRedData(infoData?.data as HomeData?)
                extraValue = if (redData != null && redData.getIsUserRedEnabled()) "1" else "0"
            }
        }
        // Go Out taps send this fixed CleverTap event in addition to the generic one below.
        if (TabEnum.TAB_TYPE_GOOUT.id == contentID) {
            // Track the Go Out tab tap on CleverTap
            CleverTapTracker.track(
                TrackerHelper.createEvent("Bottom_Nav_Bar_Tapped").apply{
                    addKeyValue("GO OUT", "Button_Clicked")
                    addKeyValue("TAB_TYPE_GOOUT", "Button_Rank")
                }
            )
        }
        Jumbo.trackTableEvent(ButtonTapTracking(builder))
        CleverTapTracker.track(
            TrackerHelper.createEvent("Bottom_Nav_Bar_Tapped").apply{
                addKeyValue(contentID, "Button_Clicked")
                addKeyValue(index, "Button_Rank")
            }
        )
    }
}
