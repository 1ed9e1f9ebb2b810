/*
 * Restyles one of three screens as an AppBarLayout collapses, with kind choosing how target is
 * cast: 0 as GoldUnlockActivity, 1 as GiftCardCustomisationFragment, anything else as
 * ZPayDiningStatusFragment, so a mismatched pair throws ClassCastException on the first offset
 * event. The unlock branch only notifies a bound property. The gift card branch fades the toolbar
 * and flips status bar and text colours past half collapse. The dining branch switches header
 * views between expanded and collapsed states, blends the header background between two colours
 * and picks a status bar colour.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockViewModel
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.math.abs
import kotlin.math.roundToInt

class AppBarOffsetListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * verticalOffset is 0 when fully expanded and falls to minus totalScrollRange when fully
     * collapsed, so each branch works from its absolute value.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            0 -> {
                val activity = target as GoldUnlockActivity
                val state = activity.viewModel as GoldUnlockViewModel
                val totalScrollRange = appBarLayout.totalScrollRange
                // data binding property id
                state.notifyPropertyChanged(382)
            }
            1 -> {
                val activity = target as GiftCardCustomisationFragment
                // An empty adapter skips all styling; a null adapter gives null, which is not 0,
                // so styling still runs.
                if (activity.adapter?.getItemCount() == 0) return
                val totalScrollRange = appBarLayout.totalScrollRange
                // Collapsed fraction in 0..1, e.g. offset -150 with range 300 gives 0.5; a zero
                // range counts as fully collapsed instead of dividing by zero.
                val percent: Float = if (totalScrollRange != 0) abs(verticalOffset.toFloat()) / totalScrollRange else 1.0f
                // 0.5 gives 127.5, rounded to 128.
                val alpha = (255 * percent).roundToInt()
                // Falls back to the indigo resource when the fragment has no context.
                val backgroundColor = activity.context?.let { context ->
                    activity.viewModel?.pageBgColorLD?.value.let { ViewUtils.getColorFromData(context, it) }
                } ?: ResourceUtils.getColor(R.color.sushi_indigo_050)
                val color = ColorUtils.setAlphaComponent(backgroundColor, alpha)
                activity.toolbarOverlay?.alpha = percent
                activity.toolbarContainer?.setBackgroundColor(color)

                // Only an offset of exactly 0 counts as expanded; any other offset calls h() on
                // the lottie view, and only when g() returns true.
                if (verticalOffset == 0) {
                    activity.onAppBarExpanded()
                } else {
                    activity.lottieView?.takeIf { it.g() }?.h()
                }
                // Exactly 0.5 takes the false branch; above it the button uses the colour of the
                // first header button, with white as the fallback.
                when (percent > 0.5f) {
                    true -> {
                        activity.setStatusBarTheme(CurrentStatusBar.LIGHT)
                        activity.toolbarIcon?.setTextColor(ResourceUtils.getColor(R.color.sushi_color_black))
                        activity.toolbarButton?.setTextColor(activity.context?.let { context ->
                            ViewUtils.getColorFromData(context,
                                activity.viewModel?.getHeaderDataLD()?.value?.buttonList?.let { ListUtils.getItemAt(0, it) }?.color)
                        } ?: ResourceUtils.getColor(R.color.sushi_color_white))
                    }
                    false -> {
                        activity.setStatusBarTheme(CurrentStatusBar.DARK)
                        activity.toolbarIcon?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                        activity.toolbarButton?.setTextColor(ResourceUtils.getColor(R.color.sushi_color_white))
                    }
                }
                activity.scrollFraction = percent
            }
            else -> {
                val activity = target as ZPayDiningStatusFragment

                val totalScrollRange = appBarLayout.totalScrollRange

                val percentage = Math.abs(verticalOffset).toFloat() / totalScrollRange.toFloat()

                // Any offset short of the full range is treated as expanded (headerState 0) and
                // only the full range as collapsed (headerState 1); the headerState checks mean
                // views are restyled only on a change of state, not on every scroll event.
                if (Math.abs(verticalOffset) < totalScrollRange) {
                    if (activity.headerState != 0) {
                        activity.headerState = 0
                        activity.collapsedHeaderView?.alpha = 0.0f
                        // The bottom container and its background show only when the expanded
                        // header data has a bottomContainer.
                        activity.viewModel?.getPageHeaderLD()?.value?.expandedHeader?.bottomContainer?.let {
                            activity.bottomContainerView?.alpha = 1.0f
                            activity.bottomContainerBackground?.alpha = 1.0f
                        } ?: run {
                            activity.bottomContainerView?.alpha = 0.0f
                            activity.bottomContainerBackground?.alpha = 0.0f
                        }

                        activity.viewModel?.getPageHeaderLD()?.value?.expandedHeader?.let {
                            activity.expandedHeaderView?.alpha = 1.0f
                            activity.expandedHeaderBackground?.alpha = 1.0f
                        } ?: run {
                            activity.expandedHeaderView?.alpha = 0.0f
                            activity.expandedHeaderBackground?.alpha = 0.0f
                        }
                        // White is used both when the colour cannot be resolved and when there is
                        // no context.
                        activity.headerIcon?.setTextColor(activity.context?.let { context ->
                            ViewUtils.getColorFromData(context,
                                activity.viewModel?.getPageHeaderLD()?.value?.iconData?.color) ?: Color.WHITE
                        } ?: Color.WHITE)
                        // Each collapsed icon view takes the colour at the same index in the
                        // collapsedHeader icon data.
                        activity.collapsedHeaderIcons.forEachIndexed { index, _ ->
                            ListUtils.getItemAt(index, activity.collapsedHeaderIcons)?.setTextColor(activity.context?.let { context ->
                                ViewUtils.getColorFromData(context,
                                    activity.viewModel?.getPageHeaderLD()?.value?.collapsedHeader?.icons?.let { ListUtils.getItemAt(index, it) }?.color) ?: Color.WHITE
                            } ?: Color.WHITE)
                        }
                    }
                } else {
                    // Collapsed hides every expanded and bottom view and turns all header icons
                    // black, ignoring header data.
                    if (activity.headerState != 1) {
                        activity.headerState = 1
                        activity.collapsedHeaderView?.alpha = 1.0f
                        activity.bottomContainerView?.alpha = 0.0f
                        activity.bottomContainerBackground?.alpha = 0.0f
                        activity.expandedHeaderView?.alpha = 0.0f
                        activity.expandedHeaderBackground?.alpha = 0.0f
                        activity.headerIcon?.setTextColor(Color.BLACK)
                        activity.collapsedHeaderIcons.forEachIndexed { index, _ ->
                            ListUtils.getItemAt(index, activity.collapsedHeaderIcons)?.setTextColor(Color.BLACK)
                        }
                    }
                }

                val scrollPercentage = if (appBarLayout.totalScrollRange != 0) Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat() else 1.0f
                val colorFrom: Int = activity.context?.let { context ->
                    ViewUtils.getColorFromData(context,
                        activity.viewModel?.getPageHeaderLD()?.value?.expandedHeader?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
                val colorTo: Int = activity.context?.let { context ->
                    ViewUtils.getColorFromData(context,
                        activity.viewModel?.getPageHeaderLD()?.value?.collapsedHeader?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
                } ?: ResourceUtils.getColor(R.color.sushi_white)

                // Blends each channel, alpha included, linearly from colorFrom to colorTo; e.g.
                // red 255 to 0 at 0.25 gives 191.25, truncated to 191.
                val newAlpha: Float = (Color.alpha(colorFrom) * (1 - scrollPercentage) + Color.alpha(colorTo) * scrollPercentage)
                val newRed: Float = (Color.red(colorFrom) * (1 - scrollPercentage) + Color.red(colorTo) * scrollPercentage)
                val newGreen: Float = (Color.green(colorFrom) * (1 - scrollPercentage) + Color.green(colorTo) * scrollPercentage)
                val newBlue: Float = (Color.blue(colorFrom) * (1 - scrollPercentage) + Color.blue(colorTo) * scrollPercentage)
                val newColor: Int = Color.argb(newAlpha.toInt(), newRed.toInt(), newGreen.toInt(), newBlue.toInt())

                activity.headerBackground?.setBackgroundColor(newColor)

                // Switches to the collapsed colour from 65% scrolled, e.g. offset -200 of 300
                // gives 0.667.
                if (percentage < 0.65f) {
                    activity.updateStatusBarColor(activity.viewModel?.getPageHeaderLD()?.value?.expandedHeader?.bgColor)
                } else {
                    activity.updateStatusBarColor(activity.viewModel?.getPageHeaderLD()?.value?.collapsedHeader?.bgColor)
                }
            }
        }
    }
}
