/*
 * Sends LiveData emissions to one of several fragment, activity or presenter handlers from a
 * single Observer class, chosen by the integer case index fixed at construction. Each case casts
 * the untyped receiver and the emitted value to the types that case expects. A receiver or value
 * of the wrong type for its index therefore fails at the cast. Cases 0 to 10 update specific
 * screens, and any other index treats the receiver as a MenuCartPresenter and the value as a
 * category name.
 */
package com.library.zomato.ordering.menucart.views

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.views.GoldCartUpdater
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartPresenter
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.Pair

/**
 * The receiver and caseIndex must be paired consistently, because the index alone decides which
 * cast onChanged applies to the receiver.
 */
class CartLiveDataObserver(
    val receiver: Any,
    val caseIndex: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = receiver as AddOnRecommendationFragment
                val addOns = t as List<UniversalRvData>?
                fragment.apply {
                    // The case acts only while the host activity exists and is not finishing, so a
                    // closing screen gets no dismissal and no adapter update.
                    if (activity != null && activity?.isFinishing == false) {
                        // The sheet is dismissed when the list is null or empty, or when it is
                        // shorter than the model's minimum count, where a missing minimum counts
                        // as 0. For example, a minimum of 3 with 2 add-ons dismisses, while 3
                        // add-ons are shown.
                        if (addOns.isNullOrEmpty() ||
                            ((viewModel?.openAddOnRecommendationModel?.minimumRequiredItemCount ?: 0) > addOns.size)) {
                            // Dismissal tolerates state loss, then the optional callback tells the
                            // caller the sheet closed.
                            dismissAllowingStateLoss()
                            dismissCallback?.invoke()
                        } else {
                            adapter?.setData(addOns)
                        }
                    }
                }
            }

            1 -> {
                val fragment = receiver as BaseCartFragment
                // The value must be a Kotlin Pair, and its nullable schedule result is forwarded
                // unchanged.
                val times = t as Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ScheduleResult?>
                fragment.cartStateHolder.openScheduleSelector(
                    times.first,
                    times.second
                )
            }

            2 -> {
                val fragment = receiver as BaseMenuCustomizationFragment
                val data = t as AddButtonMessageData
                // With button data, the message is drawn in white at the sushi_textsize_500 size,
                // with the suffix and prefix icon codes. Without it, only the plain message is
                // set.
                data.buttonData?.let { buttonSnippetData ->
                    ViewUtils2.setTextWithIcons(
                        fragment.addButton,
                        data.message.toString(),
                        ContextCompat.getColor(fragment.requireContext(), R.color.sushi_white),
                        buttonSnippetData.suffixIcon?.code,
                        buttonSnippetData.prefixIcon?.code,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_500).toFloat()
                    )
                } ?: run {
                    fragment.addButton.text = data.message
                }
            }

            3 -> {
                val fragment = receiver as CartFragment
                fragment.cartViewModel?.let {
                    // The emitted value is ignored, and the emission only runs the gold cart
                    // update. Nothing happens when the cart view model is null.
                    GoldCartUpdater.updateCart(it)
                }
            }

            // Any emission hides the progress, whatever its value.
            4 -> {
                (receiver as CartFullPageFragment).hideProgress()
            }

            5 -> {
                val fragment = receiver as CartOosRecommendationFragment
                // A null emission is skipped, and otherwise t is the payload each row is tested
                // against.
                if (t != null) {
                    fragment.apply {
                        // Notifies every row, or child of a horizontal row, whose data is affected by the update
                        adapter?.dataList?.forEachIndexed { index1: Int, universalRvData: UniversalRvData ->
                            if (universalRvData is HorizontalRvData) {
                                // Each child of a horizontal row is tested on its own. A match is
                                // notified at the outer row's index with a ChildPayload that
                                // carries the child index, so only that child is rebound.
                                val horizontalListItems: List<UniversalRvData>? = universalRvData.horizontalListItems
                                horizontalListItems?.forEachIndexed { index2: Int, hUniversalRvData: UniversalRvData ->
                                    if (viewModel?.menuRvDataCurator?.shouldUpdateItem(hUniversalRvData, t) == true) {
                                        adapter?.notifyItemChanged(
                                            index1,
                                            HorizontalListVR.HorizontalVRPayload.ChildPayload(index2, t)
                                        )
                                    }
                                }
                            } else {
                                if (viewModel?.menuRvDataCurator?.shouldUpdateItem(universalRvData, t) == true) {
                                    adapter?.notifyItemChanged(index1, t)
                                }
                            }
                        }
                    }
                }
            }

            6 -> {
                val fragment = receiver as ChangeCustomizationFragment
                // Dirty when any listed item's quantity differs from its initially recorded quantity
                val quantityTracker = fragment.viewModel?.quantityTracker
                // The list is clean when there is no tracker or no list. For example, an item
                // first recorded at quantity 1 and now at 2 makes it dirty. Rows that are not
                // CartOrderItemData give a null item and a null quantity, so they normally do not
                // mark it dirty.
                val isDirty = quantityTracker != null && fragment.adapter.dataList?.any { data ->
                    val orderItem = (data as? CartOrderItemData)?.orderItem
                    quantityTracker.initialQuantities[orderItem] != orderItem?.quantity
                } == true
                // A dirty list enables the button in red and shows the update title. A clean list
                // disables it in grey and shows the repeat title.
                if (isDirty) {
                    fragment.apply {
                        updateButton?.isEnabled = isDirty
                        updateButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_red_500))
                        titleView.text = customizationHelperData.customisationConfig
                            ?.menuItemAddNewConfigData?.repeatCustomisationSheetType3Data?.updateTitle
                    }
                } else {
                    fragment.apply {
                        updateButton?.isEnabled = isDirty
                        updateButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_600))
                        titleView.text = customizationHelperData.customisationConfig
                            ?.menuItemAddNewConfigData?.repeatCustomisationSheetType3Data?.repeatTitle
                    }
                }
            }

            7 -> {
                val fragment = receiver as EDVCustomisationFragment
                val position = t as Int
                // The page reloads only when the emitted position is the selected one, so updates
                // for other pages leave the view alone. A null page list clears the adapter.
                if (position == fragment.selectedPosition) {
                    fragment.adapter?.setData(
                        fragment.viewModel?.getPageItems(fragment.selectedPosition) ?: emptyList()
                    )
                }
            }

            8 -> {
                (receiver as MenuCartActivity).addMenuFragment()
            }

            9 -> {
                val fragment = receiver as MenuCustomizationFragment
                // The error text is shown in red, and a null text is passed to ZTextData.create
                // unchanged.
                val errorText = t as TextData?
                ViewUtils2.setZTextData(
                    fragment.errorMsgView,
                    ZTextData.create(
                        23,
                        errorText,
                        textColorResId = R.color.sushi_red_500
                    )
                )
            }

            10 -> {
                val fragment = receiver as MenuSearchFragment
                // Only true clears the selection, and false leaves it as it is.
                if (t as Boolean) {
                    fragment.menuViewModel?.clearSelection()
                }
            }

            else -> {
                (receiver as MenuCartPresenter).selectCategory(t as String, ignoreInView = true)
            }
        }
    }
}
