/*
 * Performs one of many small UI adjustments, picked by the integer kind, on two untyped objects
 * that each branch casts to the types it expects. A caller builds the instance with a kind, a
 * target and an argument, and hands it on as a Runnable. run later takes that branch. The branches
 * share no state: each reads and changes only the objects it was given. A kind paired with objects
 * of the wrong types fails with ClassCastException, because most casts use plain as. Several
 * branches first check that a fragment is still added and its activity alive, since the UI may be
 * gone by the time run executes.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.pinelabs.pineperks.screens.components.CardExpiryDateTextView
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.tabbed.location.TabbedLocationData
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.trivia.views.TriviaViewHelper
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.library.locations.search.model.LocationSearchModel
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetDialog
import com.zomato.ui.atomiclib.snippets.SnippetDialogUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.utils.UiUtils
import kotlin.math.min

/**
 * Posted UI action; [kind] selects which action runs on [target] with [argument].
 */
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Maps an image request to kind 15 and swaps the order, so the ImageData becomes target and
     * the view becomes argument, as branch 15 expects.
     */
    constructor(view: View, imageData: ImageData) : this(15, imageData, view)

    override fun run() {
        // Each branch's casts set the contract for its kind; an unlisted kind falls to the else
        // branch, which casts target to Drawable.
        when (kind) {
            0 -> {
                val mContainer = argument as View
                // Sizes the sheet to 90% of the screen height, for example 2000 px gives 1800 px,
                // used for both the peek height and the container's own height.
                val height = (ViewUtils.getScreenHeight() * 0.9).toInt()
                // BottomSheetBehavior.from needs the container's parent to be the view carrying
                // the behavior, so the parent must be a View with that behavior.
                val behavior = BottomSheetBehavior.from(mContainer.parent as View)
                behavior.peekHeight = height
                ViewUtils.setHeight(mContainer, height)
            }
            1 -> {
                val fragment = target as EDVFragment
                val text = argument as String?
                if (fragment.isAdded) {
                    fragment.reviewButton.text = text
                    // A null or blank text hides the review button instead of showing an empty
                    // one.
                    fragment.reviewButton.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
            2 -> {
                val fragment = target as MenuSearchFragment
                val model = argument as OpenAddOnRecommendationModel
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    // Showing a dialog on a finishing or destroyed activity's fragment manager can
                    // throw, so this guard runs before show.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        AddOnRecommendationFragment.newInstance(model).show(fragment.childFragmentManager, "AddOnRecommendationFragment")
                    }
                }
            }
            3 -> {
                val fragment = target as MenuTabFragment
                val position = argument as Int
                // The scroll listener is registered before the smooth scroll starts, so it sees
                // the scroll that follows.
                fragment.recyclerView.addOnScrollListener(fragment.scrollListener)
                // The scroller's target position must be set before startSmoothScroll; a null
                // layout manager skips the scroll.
                fragment.smoothScroller.targetPosition = position
                fragment.recyclerView.layoutManager?.startSmoothScroll(fragment.smoothScroller)
            }
            4 -> {
                CardExpiryDateTextView.a(target as TextView, argument as String)
            }
            5 -> {
                val fragment = target as FiltersBottomSheet
                val bottomSheetView = argument as FrameLayout
                // Reads the height after layout, so the bottom sheet's peek height matches the
                // measured content.
                val height = bottomSheetView.height
                val layout = fragment.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (layout != null) {
                    BottomSheetBehavior.from(layout).peekHeight = height
                }
            }
            6 -> {
                val fragment = target as GenericCartFragment
                val view = argument as ZTextView
                val container = fragment.binding?.contentContainer
                if (container != null) {
                    // Adds the text view's height only while it is visible; for example padding
                    // 16, view height 48 and offset 8 give 72, or 24 when hidden.
                    val bottomPadding = (if (view.visibility == View.VISIBLE) fragment.bottomPadding + view.height else fragment.bottomPadding) + fragment.bottomOffset
                    container.setPadding(fragment.padding, fragment.padding, fragment.padding, bottomPadding)
                }
            }
            7 -> {
                val diningFilterFragment = target as DiningFilterFragment
                val rootView = argument as View?
                var topLayoutHeight = diningFilterFragment.getDialogHeight()
                if (rootView != null) {
                    BottomSheetBehavior.from(rootView.parent as View).peekHeight = topLayoutHeight
                }
                com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setHeight(rootView, topLayoutHeight)
                // Removes spacing from both the list and its container when they exist.
                diningFilterFragment.recyclerView?.let { UiUtils.setSpacing(it, 0) }
                diningFilterFragment.containerLayout?.let { UiUtils.setSpacing(it, 0) }
            }
            8 -> {
                val zPayDiningStatusFragment = target as ZPayDiningStatusFragment
                val shadowContainer = argument as FrameLayout
                // Starts the shadow animation and notifies the view model only while the fragment
                // and its activity are alive.
                if (zPayDiningStatusFragment.isAdded) {
                    val activity = zPayDiningStatusFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The animator runs on the shadow container for 500 ms; the view model
                        // hears of the start right after start is called.
                        AnimatorUtil.createAnimator(shadowContainer, 500L, true).start()
                        zPayDiningStatusFragment.viewModel?.onAnimationStarted()
                    }
                }
            }
            9 -> {
                TriviaViewHelper.handleView(target as TriviaViewHelper, argument as View?)
            }
            10 -> {
                val genericLocationSearchBottomSheet = target as GenericLocationSearchBottomSheet
                val context = argument as Context
                if (genericLocationSearchBottomSheet.isAdded) {
                    val activity = genericLocationSearchBottomSheet.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        genericLocationSearchBottomSheet.searchBar?.setEditTextFocus(true)
                        // Focuses the search bar first, then asks the input method service to show
                        // the keyboard for its edit text; a missing service or search bar quietly
                        // skips the call.
                        val systemService = context.getSystemService("input_method")
                        val imm = systemService as? InputMethodManager
                        imm?.showSoftInput(genericLocationSearchBottomSheet.searchBar?.getEditText(), 1)
                    }
                }
            }
            11 -> {
                val fragment = target as LocationFragment
                val data = argument as TabbedLocationData?
                if (fragment.isFragmentActive()) {
                    // Binds anchored data only when the fragment is active and its view holds the
                    // subtitle view.
                    val subtitleView = fragment.getFragmentView()?.findViewById<View>(R.id.location_subtitle)
                    if (subtitleView != null) {
                        // The layout config gives zero for its first four values and fixed
                        // dimension resources for the rest.
                        fragment.bindAnchoredData(
                            subtitleView,
                            data,
                            LayoutConfigData(
                                0, 0, 0, 0,
                                R.dimen.size_12, R.dimen.size_12,
                                R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra
                            )
                        )
                    }
                }
            }
            12 -> {
                (target as LocationSearchModel).locationItemLiveData.setValue(argument as LocationItemData)
            }
            13 -> {
                val callback = target as ResponseCallback<Any?>?
                if (callback != null) {
                    val resource = argument as Resource<MasterResApiResponseData>
                    var obj: Any? = null
                    // Chooses the first tab marked selected; a missing data or tab list, or no
                    // selected tab, leaves the result null.
                    val tabs = resource.data?.tabsMetadata?.tabs
                    if (tabs != null) {
                        loop@ for (next in tabs) {
                            if (next.isSelected == true) {
                                obj = next.tabData
                                break@loop
                            }
                        }
                    }
                    // onSuccess is called even when no tab matched, so callers must accept a null
                    // result.
                    callback.onSuccess(obj)
                }
            }
            14 -> {
                val dialog = target as SnippetDialog
                // Dismisses only when the utility allows it for this dialog and context.
                if (SnippetDialogUtils.canDismiss(dialog, argument as Context?)) {
                    dialog.dismiss()
                }
            }
            15 -> {
                // A safe cast turns an argument that is not an ImageView into null instead of
                // throwing.
                ViewUtils2.setImageData(argument as? ImageView, target as ImageData, null)
            }
            16 -> {
                val mAnimData = target as ZBaseItemAnimator
                val moveInfos = argument as ArrayList<ZBaseItemAnimator.MoveInfo>
                // Animates these moves only when the list was still pending; if it was already
                // removed, nothing runs.
                if (mAnimData.movesList.remove(moveInfos)) {
                    for (moveInfo in moveInfos) {
                        val holder = moveInfo.holder
                        val view = holder.itemView
                        val deltaX = moveInfo.toX - moveInfo.fromX
                        val deltaY = moveInfo.toY - moveInfo.fromY
                        // Only axes that actually moved get a translation-to-zero request, which
                        // returns the view from its offset to its new place.
                        if (deltaX != 0) {
                            ViewCompat.animate(view).translationX(0.0f)
                        }
                        if (deltaY != 0) {
                            ViewCompat.animate(view).translationY(0.0f)
                        }
                        // The holder is tracked as moving until its listener, which gets the
                        // deltas to restore state, ends the animation.
                        mAnimData.moveAnimations.add(holder)
                        val moveAnimation = ViewCompat.animate(view)
                        moveAnimation.setDuration(mAnimData.getMoveDuration(holder))
                        moveAnimation.setListener(MoveAnimationListener(mAnimData, holder, deltaX, deltaY, moveAnimation))
                        moveAnimation.start()
                    }
                    // Empties the moves list after all of its animations have started.
                    moveInfos.clear()
                }
            }
            else -> {
                // Scales the drawable to the screen width and crops it to the card's height.
                val res = target as Drawable
                val binding = argument as ZV2ResCardType12
                // Keeps the drawable's aspect ratio; for example 400×200 gives 2.0.
                val ratio = (res.intrinsicWidth).toFloat() / res.intrinsicHeight

                val maxPercent = ViewUtils2.getScreenWidth()
                val maxRes = binding.measuredHeight

                val currentWidth = ViewUtils2.getScreenWidth()
                // Scales the height to fit the screen width; with a 1080 px screen and ratio 2.0
                // this gives 540.
                val currentHeight = (maxPercent / ratio).toInt()

                val revisedBitmap: Bitmap = when (res) {
                    is BitmapDrawable -> {
                        if (res.bitmap == null) {
                            throw IllegalArgumentException("bitmap is null")
                        }

                        // Reuses the existing bitmap when it already has the target size, and
                        // rescales it otherwise.
                        if (currentWidth != res.bitmap.width || currentHeight != res.bitmap.height) {
                            Bitmap.createScaledBitmap(res.bitmap, currentWidth, currentHeight, true)
                        } else {
                            res.bitmap
                        }
                    }
                    else -> {
                        // Saves the bounds so the drawable can be drawn at the target size and
                        // then restored.
                        val tempRect = res.bounds
                        val l: Int = tempRect.left
                        val t: Int = tempRect.top
                        val r: Int = tempRect.right
                        val b: Int = tempRect.bottom
                        val temp: Bitmap = Bitmap.createBitmap(currentWidth, currentHeight, Bitmap.Config.ARGB_8888)
                        // The drawable draws into the whole new bitmap only while its bounds match
                        // that bitmap's size.
                        res.setBounds(0, 0, currentWidth, currentHeight)
                        res.draw(Canvas(temp))
                        // Restores the original bounds so other users of this drawable are not
                        // affected.
                        res.setBounds(l, t, r, b)
                        temp
                    }
                }
                // Crops from the top to the shorter of the card's measured height and the scaled
                // height; a card 300 px tall gives 1080×300, one 600 px tall gives 1080×540.
                val result = Bitmap.createBitmap(
                    revisedBitmap,
                    0,
                    0,
                    maxPercent,
                    min(maxRes, currentHeight)
                )
                // The card's background view is made visible only after its bitmap is set.
                binding.backgroundImageView.setImageBitmap(result)
                binding.backgroundImageView.setVisibility(View.VISIBLE)
            }
        }
    }
}
