/*
 * Applies a running ValueAnimator's value to one of several UI targets, picking the branch by
 * `kind`: the alpha of the home floating video, the colour of a route's secondary polyline, the
 * status bar colour, an expandable view's height, a pinned location item's width, or a tag view's
 * text width. The target is held untyped and cast inside each branch, so the caller must pair each
 * `kind` with a target of the matching type. Size values are cut to whole pixels with toInt.
 */
package com.application.zomato.tabbed.home

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.gms.RoutePolylineAnimator
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.zomato.android.zcommons.aerobar.AeroBarViewController
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.snippets.ZAnimatedTagView

/**
 * `target` is stored as Any? and each branch casts it. A target whose type does not match `kind`
 * fails on the first frame.
 */
class HomeAnimatorUpdateListener(
    val target: Any?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            ANIMATOR_HOME_PIP_DISMISS -> {
                val homeActivity = target as HomeActivity
                // The animator must produce Float values, such as one from ValueAnimator.ofFloat.
                // This cast has no fallback, unlike the safe casts in later branches.
                val alpha = valueAnimator?.animatedValue as Float
                homeActivity.binding.floatingVideoView.alpha = alpha
                homeActivity.binding.floatingVideoView.requestLayout()
            }

            ANIMATOR_POLYLINE -> {
                val routePolylineAnimator = target as RoutePolylineAnimator
                // Expects an Int colour, such as one produced by ValueAnimator.ofArgb.
                val colorValue = valueAnimator?.animatedValue as Int
                routePolylineAnimator.secondaryPolyline.color = colorValue
            }

            ANIMATOR_DINE_DELIVERY -> {
                val dinePaymentStatusActivity = target as DinePaymentStatusActivity
                val colorValue = valueAnimator?.animatedValue as Int
                ViewUtils.setStatusBarColor(dinePaymentStatusActivity, colorValue)
            }

            ANIMATOR_AEROBAR_EXPAND_ANIMATOR -> {
                val aeroBar = target as AeroBarViewController
                // A value that is not a Float ends this frame with no change. The height is
                // truncated, so 120.7f becomes 120 px.
                val floatValue = valueAnimator?.animatedValue as? Float ?: return
                aeroBar.expandableView?.layoutParams?.let {
                    (it as ViewGroup.LayoutParams).height = floatValue.toInt()
                }
                // Runs even when the layout params were null and no height was set.
                aeroBar.expandableView?.requestLayout()
            }

            ANIMATOR_PINNED_LOCATION_ITEM_BACKGROUND_TRANSLATION -> {
                // The nullable cast lets a null target through, and the return on the next line
                // then skips the frame.
                val pinnedInnerLocationItemView = target as PinnedInnerLocationItemView?
                val floatValue = valueAnimator?.animatedValue as? Float ?: return
                val layoutParams = pinnedInnerLocationItemView?.layoutParams ?: return
                // The width is truncated the same way, so 88.9f becomes 88 px.
                layoutParams.width = floatValue.toInt()
                pinnedInnerLocationItemView.requestLayout()
            }

            else -> {
                // Reached for any `kind` not listed above, such as 5 or -1, so those must come
                // with a ZAnimatedTagView target.
                val tagView = target as ZAnimatedTagView
                // Here the animator must produce Int widths. Any other value type skips the frame.
                val animatedValue = valueAnimator?.animatedValue as? Int ?: return
                tagView.text.layoutParams?.apply {
                    this.width = animatedValue
                }
                tagView.text.requestLayout()
            }
        }
    }

    /**
     * These constants are private, so callers outside this class pass the raw numbers 0 to 4.
     */
    companion object {
        private const val ANIMATOR_HOME_PIP_DISMISS = 0
        private const val ANIMATOR_POLYLINE = 1
        private const val ANIMATOR_DINE_DELIVERY = 2
        private const val ANIMATOR_AEROBAR_EXPAND_ANIMATOR = 3
        private const val ANIMATOR_PINNED_LOCATION_ITEM_BACKGROUND_TRANSLATION = 4
    }
}
