/*
 * Shows or hides the cart's bottom sticky location footer from a CartLocationData. Non-null data
 * goes to the fragment's locationProvider and makes the footer visible, while null hides it. Each
 * time the footer goes from hidden to shown, the margins of several cart views are changed and the
 * recycler view's bottom padding is set to dimen_300. The code also shows or hides a separator
 * depending on whether the data has any content, and it logs an impression event.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.analytics.AnalyticsTrackerHolder
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

internal class CartFrag_LocationBottomStickyListener(
    private val fragment: BaseCartFragment
) : (CartLocationData?) -> Unit {
    override fun invoke(p: CartLocationData?) {
        if (p != null) {
            val bottomStickySnippetSeparator: View? =
                fragment.cartButton.findViewById(R.id.bottom_sticky_snippet_separator)
            // Visibility is checked here before it is set below, so the layout changes run only
            // when the footer goes from hidden to shown. Repeated calls while it is already shown
            // skip them.
            if (fragment.footerView.visibility != View.VISIBLE) {
                ViewUtils2.updateMargins(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0,
                    fragment.emptyView)
                ViewUtils2.updateMargins(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0,
                    fragment.cartButton
                        .findViewById<View>(R.id.tv_top_message))
                ViewUtils2.updateMargins(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_11), 0,
                    fragment.bottomLayout
                        .findViewById<View>(R.id.cart_button_container))
                ViewUtils2.updateMargins(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_11), 0,
                    fragment.cartButton
                        .findViewById<View>(R.id.bottom_sticky_snippet_separator))
                // Only the bottom padding changes; start, top and end keep their current values.
                fragment.recyclerView.setPadding(
                    fragment.recyclerView.paddingStart,
                    fragment.recyclerView.paddingTop,
                    fragment.recyclerView.paddingEnd,
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_300))
            }
            // The data is passed on at every non-null call, even when the footer was already
            // visible.
            fragment.locationProvider.setLocationData(p)
            fragment.footerView.visibility = View.VISIBLE
            // The separator is shown if any of these is non-null: filterData, checkBoxData, title,
            // the bottom checkbox container's titleData or checkBoxData, or infoContainer. A null
            // bottomCheckboxContainer counts as absent for both of its fields.
            if (p.filterData != null ||
                (p.checkBoxData != null || p.title != null
                    || (p.bottomCheckboxContainer?.titleData != null
                    || (p.bottomCheckboxContainer?.checkBoxData != null || p.infoContainer != null)))) {
                bottomStickySnippetSeparator?.visibility = View.VISIBLE
            } else {
                bottomStickySnippetSeparator?.visibility = View.GONE
            }
            // The impression is logged only when the view model is non-null. The tracking flag
            // from its repo is sent as the string "1" or "0".
            fragment.viewModel?.let {
                AnalyticsTrackerHolder.tracker.cartDialogOpenAnalytics(
                    CartDialogTrackingData(
                        "CartLocationBottomStickyImpression",
                        if (CartFragmentViewModel.getTrackingFlag(it.repo)) 1.toString() else 0.toString(),
                        null
                    )
                )
            }

        } else {
            // Null data hides the footer but leaves the margins and padding set earlier unchanged.
            fragment.footerView.visibility = View.GONE
        }
    }
}
