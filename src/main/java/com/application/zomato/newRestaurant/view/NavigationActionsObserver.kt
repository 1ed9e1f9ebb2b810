/*
 * Observes two live streams, selected by kind. Kind 0 ignores the event and marks every story in
 * StoriesHelper's clicked set as clicked on the activity's story view. Any other kind reads the
 * event as NavigationActions. When buttons are present, it stores them on the activity, decides
 * whether the nav container is visible, resets the badge and padding on the five buttons and
 * schedules button setup. Without buttons, it clears navigation. The header image and icon colour
 * are then updated from the same event in both cases.
 */
package com.application.zomato.newRestaurant.view

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.data.NavigationActions
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.utils.ImageUtils
import java.util.LinkedHashSet

class NavigationActionsObserver(private val activity: ResMenuCartActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (kind) {
            0 -> {
                val clickedSet: LinkedHashSet<String> = StoriesHelper.clickedStories
                for (story in clickedSet) {
                    StoriesHelper.updateStoryStatus(activity.storyView, ProgressiveImageView.Status.CLICKED, story, false)
                }
            }
            else -> {
                val navigationActions = event as NavigationActions?
                val buttons = navigationActions?.buttons
                if (navigationActions != null && buttons != null) {
                    // The nav bar hides while search is active, or when the bar is collapsed and
                    // the search config has non-empty title text. For example, a collapsed bar
                    // with a title hides it, and a collapsed bar with a null title shows it.
                    activity.binding?.navContainer?.root?.visibility =
                        if (activity.isSearchActive() || (activity.appBarState == AppBarStateChangeListener.State.COLLAPSED &&
                                    navigationActions.searchConfig?.titleData?.text?.isNullOrEmpty() == false)) View.GONE else View.VISIBLE

                    activity.binding?.bottomLayout?.setMinHeight(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0))
                    activity.navigationActions = navigationActions
                    // hasSearchTitle is true only when the title text is both non-null and
                    // non-empty.
                    if (!navigationActions.searchConfig?.titleData?.text.isNullOrEmpty())
                        activity.hasSearchTitle = true
                    else activity.hasSearchTitle = false
                    val sidePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    val bottomPadding = ResourceUtils.getDimensionPixelSize(R.dimen.size7)
                    val topPadding = ResourceUtils.getDimensionPixelSize(R.dimen.size3)
                    activity.binding?.navContainer?.apply {
                        arrayOf(button1, button2, button3, button4, button5).let {
                            for (button in it) {
                                button.badge.visibility = View.GONE
                                button.container.setPadding(sidePadding, topPadding,
                                    sidePadding, bottomPadding)
                            }
                        }
                    }
                    // Setup is posted 100 ms later on a Handler tied to the calling thread's
                    // looper, so it runs after the badge and padding reset above.
                    Handler().postDelayed({ activity.setupNavigationButtons(buttons) }, 100)
                } else {
                    // The bottom layout gets the size_42 minimum height only when the activity has
                    // no stored actions yet. Otherwise, the minimum set by an earlier event stays.
                    if (activity.navigationActions == null)
                        activity.binding?.bottomLayout?.setMinHeight(ResourceUtils.getDimensionPixelOffset(R.dimen.size_42))
                    activity.clearNavigation()
                }

                if (navigationActions?.headerImage != null) {
                    activity.binding?.headerImage?.visibility = View.VISIBLE
                    activity.binding?.headerImage?.let {
                        ViewUtils2.setImageData(it, ZImageData.create(navigationActions.headerImage))
                        ImageUtils.adjustImageSize(it, navigationActions.headerImage, 2.5f, R.dimen.size40)
                    }
                } else {
                    activity.binding?.headerImage?.visibility = View.GONE
                }
                // A null event, or an iconColor that does not resolve, falls back to black.
                activity.binding?.iconView?.setTextColor(ViewUtils2.resolveColor(activity, navigationActions?.iconColor)
                        ?: ResourceUtils.getColor(R.color.sushi_color_black))
            }
        }
    }

}
