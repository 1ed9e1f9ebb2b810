/*
 * LiveData observer that handles two menu events, chosen by kind. A dish-search cart result either
 * runs the action attached to its add button or opens the restaurant's menu cart. An
 * offer-selection trigger shows the offer item selection sheet inside the menu fragment. Only the
 * first case reads the observed value. The second reads the current offer action from the view
 * model.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.viewmodels.MenuInteractionViewModel

/**
 * Which types this observer expects depends on kind. Kind 0 needs a CustomizationContainerFragment
 * and a CustomizationHelperData payload. Any other kind needs a MenuFragment and a
 * MenuInteractionViewModel. A mismatched pair throws ClassCastException in onChanged.
 */
class MenuActionObserver(
    val fragment: Fragment,
    val payload: Any?,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                // Dish search cart: run the add action if present, otherwise open the menu cart
                val containerFragment = fragment as CustomizationContainerFragment
                val helperData = payload as CustomizationHelperData?
                val item = value as DishSearchCartDataModel
                // The cast requires the fragment to be attached to a FragmentActivity when the
                // value arrives.
                val activity = containerFragment.activity as FragmentActivity
                if (item.addButtonClickAction != null) {
                    CrystalActionItemsResolver.resolveAction(item.addButtonClickAction, activity)
                } else {
                    // Without a view model or repo the res id is 0. Without helper data the source
                    // defaults to an empty string.
                    val resId = containerFragment.viewModel?.repo?.resId ?: 0
                    val bundle = item.getMenuCartBundle(activity)
                    OrderSDK.openMenuCart(resId, activity, bundle, null, helperData?.source ?: "")
                }
            }
            else -> {
                // Offer item selection: replace any shown sheet with a fresh one
                val menuFragment = fragment as MenuFragment
                val menuViewModel = payload as MenuInteractionViewModel
                // The sheet is touched only while the fragment is added and its activity is
                // neither finishing nor destroyed. This keeps fragment transactions off a dying
                // host.
                val addedFragment: Fragment? = if (menuFragment.isAdded) menuFragment else null
                if (addedFragment != null) {
                    val hostActivity = addedFragment.activity
                    if (hostActivity != null && (if (!hostActivity.isFinishing && !hostActivity.isDestroyed) hostActivity else null) != null) {
                        val supportFragmentManager = addedFragment.activity?.supportFragmentManager
                        if (supportFragmentManager != null) {
                            // The observed value is ignored. The action comes from the view
                            // model's offer selection source and may be null.
                            val action = menuViewModel.getOfferSelectionAction().value
                            // The lookup uses the same tag and child fragment manager as show
                            // below, so a repeat event replaces the earlier sheet rather than
                            // stacking another. Dismissing with state loss allowed avoids an
                            // exception when state is already saved.
                            val existingFragment = menuFragment.childFragmentManager.findFragmentByTag("OfferItemSelectionSheetFragment")
                            val existingSheet = existingFragment as? OfferItemSelectionSheetFragment
                            if (existingSheet != null && existingSheet.isAdded) {
                                existingSheet.dismissAllowingStateLoss()
                            }
                            // Attachment and host state are checked again after the dismiss,
                            // before a new sheet is built.
                            val hostFragment: Fragment? = if (menuFragment.isAdded) menuFragment else null
                            if (hostFragment != null) {
                                val activity = hostFragment.activity
                                if (activity != null && (if (!activity.isFinishing && !activity.isDestroyed) activity else null) != null) {
                                    // No sheet is shown when the view model is missing or returns
                                    // no model for this action.
                                    val sheetModel = menuFragment.viewModel?.getOfferItemSelectionSheetModel(action)
                                    if (sheetModel != null) {
                                        val sheetFragment = OfferItemSelectionSheetFragment()
                                        val bundle = Bundle()
                                        // putSerializable requires the sheet model to be
                                        // Serializable. The sheet reads it under the item_data
                                        // key.
                                        bundle.putSerializable("item_data", sheetModel)
                                        sheetFragment.arguments = bundle
                                        sheetFragment.show(hostFragment.childFragmentManager, "OfferItemSelectionSheetFragment")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
