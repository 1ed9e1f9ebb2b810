/*
 * Reacts to app bar movement by turning the vertical offset into a collapse fraction f2, from 0
 * when expanded to 1 when collapsed, and driving the search header from it. The scroll range,
 * offset and fraction are stored on the fragment. A scroll-direction change is reported only when
 * the fraction moves past a threshold. While any header view is visible, the toolbar, header tint
 * and location snippet colors are recomputed from f2. Past the halfway point the collapsed
 * appearance and optional title apply.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.ListUtils2
import kotlin.math.abs

class SearchAppBarOffsetListener(private val fragment: SearchV14Fragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // While the list is empty nothing is stored or recolored, so previous fractions stay as
        // they were.
        if (fragment.adapter.itemCount == 0) {
            return
        }
        val totalScrollRange = appBarLayout.totalScrollRange
        fragment.appBarTotalScrollRange = totalScrollRange
        fragment.appBarVerticalOffset = verticalOffset
        // Example: offset -150 with range 300 gives 0.5; a zero range counts as fully collapsed
        // (1.0), which also avoids dividing by zero.
        val f2 = (if (totalScrollRange == 0) 1.0f else abs(verticalOffset.toFloat()) / totalScrollRange.toFloat())
        // True when the bar is at least as collapsed as on the previous callback, because
        // lastScrollFraction is written at the end of every call.
        val currentIsAbove = f2 >= (fragment.lastScrollFraction ?: 0.0f)
        val lastOffset = fragment.lastHandledScrollFraction ?: 0.0f
        val diff = abs(f2 - lastOffset)
        // The endpoints 0 and 1 are excluded, so fully expanded or fully collapsed positions never
        // trigger a state update.
        val isValidOffsetChange = f2 > 0.0f && f2 < 1.0f

        // Example: with a threshold of 0.1, moving from a handled 0.3 to 0.35 does nothing, while
        // 0.45 is handled and becomes the new reference.
        if (diff > fragment.scrollFractionThreshold && isValidOffsetChange) {
            fragment.lastHandledScrollFraction = f2
            // Passes true when the bar is expanding relative to the previous callback.
            fragment.updateScrollState(!currentIsAbove)
        }

        val lc = fragment.primaryHeaderView
        val isButtonsVisible = (lc?.visibility == View.VISIBLE)
                || (fragment.secondaryHeaderView?.visibility == View.VISIBLE)
                || (fragment.tertiaryHeaderView?.visibility == View.VISIBLE)

        // Colors track the fraction only while at least one of the three header views is visible;
        // otherwise they keep their last values.
        if (isButtonsVisible) {
            fragment.toolbarBackgroundView?.setBackgroundColor(
                android.support.v4.media.a_2.o(
                    fragment.toolbarEndColor, fragment.argbEvaluator, f2, fragment.toolbarStartColor,
                    "null cannot be cast to non-null type kotlin.Int"
                ) as Int
            )
            fragment.updateHeaderTint(
                android.support.v4.media.a_2.o(
                    fragment.scrolledTintColor, fragment.argbEvaluator, f2, fragment.headerTintStartColor,
                    "null cannot be cast to non-null type kotlin.Int"
                ) as Int
            )

            fragment.locationSnippet?.let { snippet ->
                val bgData = fragment.viewModel.headerDataLD.value
                val rightIcon = ListUtils2.getItemAt(0, bgData?.rightIcons)

                // Without header data or a first right icon, the first action color still changes.
                val shouldChangeRightIcon = rightIcon?.shouldChangeColorOnScroll ?: true
                if (shouldChangeRightIcon) {
                    snippet.setFirstActionColor(
                        android.support.v4.media.a_2.o(
                            fragment.scrolledTintColor, fragment.argbEvaluator, f2, fragment.firstActionStartColor,
                            "null cannot be cast to non-null type kotlin.Int"
                        ) as Int
                    )
                }

                // True only when the back button config explicitly disables the change; a missing
                // config or flag leaves it false, so the left action is recolored.
                val shouldChangeBackIcon = fragment.viewModel.headerDataLD.value
                    ?.backButtonConfig
                    ?.shouldChangeColorOnScroll == false

                if (!shouldChangeBackIcon) {
                    snippet.setLeftActionColor(
                        android.support.v4.media.a_2.o(
                            fragment.scrolledTintColor, fragment.argbEvaluator, f2, fragment.leftActionStartColor,
                            "null cannot be cast to non-null type kotlin.Int"
                        ) as Int
                    )
                }

                // Both action backgrounds use the same scrolled color but separate start colors.
                snippet.updateViewBackground(
                    snippet.action1, null,
                    android.support.v4.media.a_2.o(
                        fragment.scrolledActionBackgroundColor, fragment.argbEvaluator, f2,
                        fragment.actionBackgroundStartColor,
                        "null cannot be cast to non-null type kotlin.Int"
                    ) as Int
                )
                snippet.updateViewBackground(
                    snippet.leftActionIconFontView, null,
                    android.support.v4.media.a_2.o(
                        fragment.scrolledActionBackgroundColor, fragment.argbEvaluator, f2,
                        fragment.leftActionBackgroundStartColor,
                        "null cannot be cast to non-null type kotlin.Int"
                    ) as Int
                )
            }
        }

        // The 0.5 cutoff is checked on every callback, not only when the threshold above is
        // crossed.
        val filtersContainerVisible = f2 > 0.5f

        fragment.applyAppearance(if (filtersContainerVisible) fragment.collapsedAppearance else fragment.expandedAppearance)

        if (fragment.showTitleOnScroll) {
            fragment.locationSnippet?.setTitleVisibility(filtersContainerVisible)
        }

        if (fragment.showThirdActionOnScroll) {
            // The third action shows only at 95% collapse or more: 0.96 shows it, while 0.9 hides
            // it.
            fragment.locationSnippet?.setThirdActionVisibility(f2 >= 0.95f)
        }

        // Kept for the direction check on the next callback.
        fragment.lastScrollFraction = f2
    }

}
