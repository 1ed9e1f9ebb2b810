/*
 * Carries out one deferred UI action chosen by an integer code, so a single Runnable type can be
 * posted for many unrelated screens. Each branch casts target and payload to the fixed types it
 * expects, so a caller must pair each kind with matching objects or run throws ClassCastException.
 * Every value not matched by 0 to 13 falls into the retry bottom sheet branch. Because run happens
 * some time after posting, several branches first check that the fragment or activity is still
 * attached and alive before touching views. The branches share no state.
 */
package com.library.zomato.ordering.menucart.views

import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.pinelabs.pineperks.screens.components.CardIssueDateTextView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.DiningFilterRangeListener
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.sushilib.utils.color.ColorBuilder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ActivityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Runnable that performs one of several posted UI actions, selected by [kind],
 * on [target] with [payload].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Nothing is returned. A failed cast or a missing required view surfaces as an exception
     * thrown from run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as View
                val sheet = payload as CartOosRecommendationFragment
                // BottomSheetBehavior.from throws unless the parent's layout params are
                // CoordinatorLayout params holding a BottomSheetBehavior, so view must already sit
                // inside the sheet container when this runs.
                val bottomSheetBehavior =
                    BottomSheetBehavior.from(view.parent as View) as? BottomSheetBehavior<*>
                // A new callback wrapping sheet is attached on each run of this branch.
                bottomSheetBehavior?.addBottomSheetCallback(CartOosBottomSheetCallback(sheet))
            }
            1 -> {
                val fragment = target as MenuTabFragment
                val openAddOnRecommendationModel = payload as OpenAddOnRecommendationModel
                // The dialog is only shown while the fragment is added and its activity is neither
                // finishing nor destroyed, because committing a fragment into a host that is going
                // away can fail.
                if (fragment.isAdded && fragment.getActivity() != null) {
                    val activity = fragment.getActivity()
                    if (activity == null) return
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // The dialog is shown through the child fragment manager under a fixed
                        // tag, so it is owned by this menu fragment.
                        AddOnRecommendationFragment.newInstance(openAddOnRecommendationModel)
                            .show(
                                fragment.getChildFragmentManager(),
                                "AddOnRecommendationFragment"
                            )
                    }
                }
            }
            2 -> {
                val view = target as TextView
                val text = payload as String
                // Setting the text is delegated entirely to the date view helper.
                CardIssueDateTextView.applyText(view, text)
            }
            3 -> {
                val cartFragment = target as GenericCartFragment
                val zTextView = payload as ZTextView
                // Both the binding and its action container may be null once the view is gone; in
                // that case nothing changes.
                val binding = cartFragment.binding
                if (binding != null) {
                    val actionView = binding.actionContainer
                    if (actionView != null) {
                        val iPaddingStart = actionView.getPaddingStart()
                        val iPaddingTop = actionView.getPaddingTop()
                        val iPaddingEnd = actionView.getPaddingEnd()
                        // The bottom padding clears the card, plus the text view when that view is
                        // visible (visibility 0), with selectedIndex added on top. For example,
                        // height 40, cardSize 100 and selectedIndex 8 give 148, or 108 when the
                        // text view is hidden. Start, top and end padding are kept as read.
                        val actionViewBottomPadding =
                            (if (zTextView.getVisibility() == 0) zTextView.getHeight() + cartFragment.cardSize else cartFragment.cardSize) + cartFragment.selectedIndex
                        actionView.setPadding(
                            iPaddingStart,
                            iPaddingTop,
                            iPaddingEnd,
                            actionViewBottomPadding
                        )
                    }
                }
            }
            4 -> {
                val dfg = target as DiningFilterFragment
                val filterContainer = payload as FilterObject.FilterContainer
                val filterItemList = filterContainer.filterItemList
                // The range bar is only built for more than two items. With zero, one or two
                // items, or a null list, the range container is hidden instead.
                if ((filterItemList?.size ?: 0) > 2) {
                    // pitstopCount starts as the item count. After the selection step it is
                    // overwritten, so by then it means the pitstop to select, not the count.
                    var pitstopCount = filterItemList?.size ?: 0
                    val rangeBar = dfg.rangeBar
                    if (rangeBar != null) {
                        // The bar is reset and restyled before any pitstop data is set on it.
                        rangeBar.reset()
                        rangeBar.restrictThumbs = true
                        rangeBar.invalidate()
                        rangeBar.setPitstopSelectionEnabled(true)
                        rangeBar.setPitstopsUnderline(true)
                        rangeBar.setLineThickness(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        )
                        rangeBar.setThumbSize(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                        )
                        rangeBar.setDisabledLineColor(
                            ResourceUtils.getColor(R.color.sushi_grey_100)
                        )
                        rangeBar.setTypeFace(dfg.rangeBarTypeface)
                        rangeBar.setPitstopCount(pitstopCount)
                        val pitstopLabels = HashMap<Int, String>()
                        val rangeColors = HashMap<Int, Int>()
                        var selectedPitstop = -1
                        // Pitstops are numbered from 1.
                        if (1 <= pitstopCount) {
                            // Pitstop p maps to list index p - 1, and the loop runs p from 1
                            // through pitstopCount inclusive.
                            var pitstop = 1
                            while (true) {
                                val filterItem = filterItemList?.get(pitstop - 1)
                                // An applied item is always selected. Otherwise, an item whose key
                                // equals the currently selected item's key is picked again, so an
                                // earlier choice survives a rebuild. Later matches overwrite
                                // earlier ones, so the last applied or matching item wins.
                                if (!(filterItem != null && filterItem.isApplied)) {
                                    val key = filterItem?.key
                                    if (key != null && key == dfg.selectedFilterItem?.key) {
                                        dfg.selectedFilterItem = filterItem
                                        selectedPitstop = pitstop
                                    }
                                } else {
                                    dfg.selectedFilterItem = filterItem
                                    selectedPitstop = pitstop
                                }
                                // Missing label text becomes an empty label, and a missing colour
                                // becomes an empty type with tint 0, so every pitstop gets an
                                // entry in both maps.
                                pitstopLabels.put(pitstop, filterItem?.textData?.text ?: "")
                                // A ColorBuilder is created per pitstop from requireContext, which
                                // throws if the fragment is detached.
                                val colorBuilder = ColorBuilder(dfg.requireContext())
                                colorBuilder.color = filterItem?.activeColorData?.type ?: ""
                                colorBuilder.tint = filterItem?.activeColorData?.tint?.toInt() ?: 0
                                rangeColors.put(pitstop, colorBuilder.build())
                                if (pitstop == pitstopCount) {
                                    break
                                }
                                pitstop++
                            }
                        }
                        // Without a selection found in this list, the last item is selected.
                        if (dfg.selectedFilterItem == null || selectedPitstop == -1) {
                            // This picks index pitstopCount - 1, the last item, while pitstopCount
                            // still equals the list size, so the last pitstop ends up selected.
                            // For example, with four items and none applied or matching, index 3
                            // and pitstop 4 are chosen. A previously selected item that matched
                            // nothing in this list is replaced.
                            dfg.selectedFilterItem = if (filterItemList != null)
                                CollectionUtils.safeGet(pitstopCount - 1, filterItemList) as FilterObject.FilterItem?
                            else null
                        } else {
                            // With item 2 of four applied, selectedPitstop is 2, so the bar
                            // selects pitstop 2.
                            pitstopCount = selectedPitstop
                        }
                        rangeBar.setMinRestrictedValue(2)
                        rangeBar.setPitstopLabels(pitstopLabels)
                        rangeBar.setRangeColor(rangeColors)
                        rangeBar.setSelectedPitstop(pitstopCount)
                        val firstItem = if (filterItemList != null)
                            CollectionUtils.safeGet(0, filterItemList) as FilterObject.FilterItem?
                        else null
                        // The whole list, the fragment and the first item's key (empty when
                        // absent) are handed to the listener for single-range changes.
                        val firstKey = firstItem?.key ?: ""
                        rangeBar.setSingleRangeListener(
                            DiningFilterRangeListener(
                                filterItemList,
                                dfg,
                                firstKey
                            )
                        )
                    }
                    val titleTextView = dfg.titleTextView
                    if (titleTextView != null) {
                        titleTextView.setText(filterContainer.textData?.text ?: "")
                    }
                    val selectedValueTextView = dfg.selectedValueTextView
                    if (selectedValueTextView != null) {
                        val sb = StringBuilder()
                        // Shows the selected label followed by " +", so a label "4" reads "4 +".
                        // With no selected text, only " +" appears.
                        sb.append(dfg.selectedFilterItem?.textData?.text ?: "")
                        sb.append(" +")
                        selectedValueTextView.setText(sb.toString())
                    }
                    val rangeContainer = dfg.rangeContainer
                    if (rangeContainer != null) {
                        rangeContainer.setVisibility(View.VISIBLE)
                    }
                } else {
                    val rangeContainer = dfg.rangeContainer
                    if (rangeContainer != null) {
                        rangeContainer.setVisibility(View.GONE)
                    }
                }
            }
            5 -> {
                val hCGamePlayFragment = target as HCGamePlayFragment
                val lambda = payload as () -> Unit
                // The callback runs only while the fragment is added and its activity is alive.
                // Otherwise it is dropped silently.
                if (hCGamePlayFragment.isAdded) {
                    val activity = hCGamePlayFragment.getActivity()
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        lambda.invoke()
                    }
                }
            }
            6 -> {
                val addressFormActivity = target as AddressFormActivity
                val block = payload as () -> Unit
                // The same liveness rule applies to the address form: a finishing or destroyed
                // activity skips the block.
                if (!addressFormActivity.isFinishing() && !addressFormActivity.isDestroyed()) {
                    block.invoke()
                }
            }
            7 -> {
                val locationSearchFragment = target as LocationSearchFragment
                // pair.first is only tested for null and passed on as the flag. pair.second must
                // be a Location or null, or the cast fails.
                val pair = payload as Pair<*, *>
                if (locationSearchFragment.isAdded) {
                    // The listener comes through a reference whose get may yield null. A null
                    // listener or a missing handler means the result is dropped.
                    val listener = locationSearchFragment.listenerReference?.get()
                    if (listener != null) {
                        val resultHandler = listener.getSearchResultHandler()
                        if (resultHandler != null) {
                            resultHandler.onCurrentLocationFetched(pair.second as Location?, pair.first != null)
                        }
                    }
                }
            }
            8 -> {
                val vSearchBar = target as VSearchBar
                val text = payload as String
                val textChangeListener = vSearchBar.textChangeListener
                if (textChangeListener != null) {
                    // Forwards the text unchanged. If no listener is set, nothing happens.
                    textChangeListener.onTextChanged(text)
                }
            }
            9 -> {
                val context: Context = target as Context
                val alertDialog = payload as AlertDialog?
                if (!ActivityUtils.isActivityInvalid(ViewUtils.getActivityFromContext(context))) {
                    // Dismissal happens only when the activity behind context is still valid and
                    // the dialog is currently showing.
                    if (alertDialog != null) {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss()
                        }
                    }
                }
            }
            10 -> {
                val baseItemAnimator = target as ZBaseItemAnimator
                val list = payload as ArrayList<ZBaseItemAnimator.ChangeInfo>
                // remove returns true only if this exact list was still pending, so this path
                // animates a batch at most once. If the list was already taken out, the run does
                // nothing.
                if (baseItemAnimator.pendingChanges.remove(list)) {
                    val iterator: Iterator<ZBaseItemAnimator.ChangeInfo> = list.iterator()
                    while (iterator.hasNext()) {
                        baseItemAnimator.startChangeAnimation(iterator.next())
                    }
                    // The list is emptied after all its changes have been started.
                    list.clear()
                }
            }
            11 -> {
                val imageTextSnippetType12Holder = target as ImageTextSnippetType12View.ImageTextSnippetType12Holder
                val imageData = payload as ImageData?
                val itemWidth = imageTextSnippetType12Holder.itemView.width.toFloat()
                val widthFraction = imageData?.animationData?.width?.toFloat() ?: 1.0f
                val animationWidth = (itemWidth * widthFraction).toInt()
                val heightRatio = imageData?.animationData?.heightRatio ?: 1.0f
                val animationHeight = (animationWidth.toFloat() / heightRatio).toInt()
                val txAnimationView = imageTextSnippetType12Holder.animationView
                val layoutParams = txAnimationView?.layoutParams
                // The size is written only when the animation view's params are ConstraintLayout
                // params.
                val constraintLayoutParams = layoutParams as? ConstraintLayout.LayoutParams
                constraintLayoutParams?.width = animationWidth
                constraintLayoutParams?.height = animationHeight
                txAnimationView?.setLayoutParams(constraintLayoutParams)
                txAnimationView?.i()
            }
            12 -> {
                val imageTextSnippetType53 = target as ZV2ImageTextSnippetType53
                val imageData = payload as ImageData
                val imageView = imageTextSnippetType53.imageView
                // The width is the measured height times heightRatio, so 120px high with ratio 1.5
                // gives 180px. measuredHeight is 0 until the view has been measured, which would
                // give a width of 0.
                val imageWidth = imageView.measuredHeight.toFloat() * (imageData.animationData?.heightRatio ?: 1.0f)
                val layoutParams = imageView.getLayoutParams()
                layoutParams.width = imageWidth.toInt()
                imageView.setLayoutParams(layoutParams)
            }
            13 -> {
                target as TextFieldSnippetType3View
            }
            else -> {
                val retryV2BottomSheetFragment = target as RetryV2BottomSheetFragment
                // A null payload means no height was requested.
                val heightFraction = payload as Double?
                val view = retryV2BottomSheetFragment.getView()
                if (view != null) {
                    if (heightFraction != null) {
                        // The sheet height is that fraction of the device height, so 0.6 of 2000px
                        // gives 1200. It is passed, with the fragment and view, into a further
                        // step posted on the view.
                        val height = (ViewUtils.getDeviceHeight() * heightFraction).toInt()
                        view.post(com.google.android.exoplayer2.util.i_2(retryV2BottomSheetFragment, height, view, 3))
                    } else {
                        // No height given: fall back to wrap_content.
                        val layoutParams = view.layoutParams
                        // The params are only rewritten when their height differs, which avoids an
                        // extra layout request.
                        if (layoutParams != null && layoutParams.height != -2) {
                            layoutParams.height = -2
                            view.setLayoutParams(layoutParams)
                        }
                    }
                }
            }
        }
    }
}
