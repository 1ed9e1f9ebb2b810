/*
 * Runs one deferred UI action picked by an integer code, so that a single Runnable class can be
 * posted to a view or handler for many unrelated screens. The constructor pairs a target object
 * with a type, and run casts the target to the class that code expects and calls into it. The pair
 * must match: a target of another class throws ClassCastException when the runnable executes, not
 * when it is built. Codes 0 to 22 have their own branches, and every other value, negatives
 * included, falls to the input-field branch.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.views.GoldUiTaskRunnable
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleAnimator
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.cartkit.CartFragmentHelper
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.RecyclerViewAnimationWatcher
import com.zomato.ui.atomiclib.utils.rv.DelayedCallbackView
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Helper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerType2ScaleHelper
import com.zomato.ui.lib.snippets.InputFieldSnippet

class UiTaskRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // GIFT CART FRAGMENT
            0 -> {
                // Adds the cart fragment into no_cvv_flow_container through the gift cart
                // fragment's child fragment manager, so it is tied to that fragment's lifecycle.
                with(target as GiftCartFragment) {
                    CartFragmentHelper.addFragment(
                        this,
                        this.childFragmentManager,
                        R.id.no_cvv_flow_container
                    )
                }
            }

            //DateRangePicker
            1 -> {
                (target as CoordinatorLayout).parent.requestLayout()
            }

            //BaseGenericBottomSheet
            2 -> {
                val baseGenericBottomSheet = target as BaseGenericBottomSheet
                // Like codes 15 to 18, this branch only passes the target to a static function on
                // its own class, and the actual work is defined there.
                BaseGenericBottomSheet.runDeferredTask(baseGenericBottomSheet)
            }

            // DETAILED SCRATCHCARD ACTIVITY
            3 -> {
                with(target as DetailedScratchCardActivity) {
                    // Nothing happens when slcAnimation is null. Otherwise the slide view's
                    // animation starts and the view is made visible in the same run, and a null
                    // slideView skips both steps.
                    slcAnimation?.apply {
                        binding.slideView?.startAnimation(this)
                        binding.slideView?.visibility = View.VISIBLE
                    }
                }
            }
            //Gold Toggle
            4 -> {
                val viewAnimator = target as GoldToggleAnimator
                viewAnimator.runAnimation()
            }

            //Audio Player ViewModel
            5 -> {
                val audioPlayerViewModel = target as AudioPlayerViewModel
                // LiveData.setValue must be called on the main thread, so this task, like code 6,
                // has to be posted to the main looper rather than run on a background thread.
                audioPlayerViewModel.playingPosition.value = -1
            }

            //Save Address Repo
            6 -> {
                val saveAddressRepo = target as SaveAddressRepo
                saveAddressRepo.loadStateLiveData.value = LoadState.LOADED
            }

            //Location Map Fragment
            7 -> {
                with(target as LocationMapFragment) {
                    LocationTrackerImpl.trackLocationEvent(
                        "map_camera_change",
                        map.cameraPosition.target.latitude.toString(),
                        map.cameraPosition.target.longitude.toString()
                    )
                    // The event and onMapLocationChanged both read map.cameraPosition during the
                    // same run, so the logged latitude and longitude strings describe the point
                    // that is passed on.
                    onMapLocationChanged(ZLatLng(map.cameraPosition.target))
                }
            }

            //Location Search Activity
            8 -> {
                with(target as LocationSearchActivity) {
                    onBackPressed()
                    // After the back press, a follow-up GoldUiTaskRunnable with code 26 is queued
                    // on the binding's root view to run 500 ms later.
                    ViewUtils.getRoot(binding).postDelayed(
                        GoldUiTaskRunnable(
                            this,
                            26
                        ), 500
                    )
                }
            }

            //Write Review Fragment
            9 -> {
                // getActivity is null if the fragment has been detached by the time this task
                // runs.
                KeyboardHelper.handleKeyboard((target as WriteReviewFragment).activity)
            }

            //Restaurant Adapter Interaction Impl
            10 -> {
                val objectList = (target as RestaurantAdapterInteractionImpl)
                val resRepo = objectList.getRestaurantRepo()
                val meta = resRepo?.restaurantMetaData
                // Photo upload opens only when both the restaurant metadata and the page
                // interaction exist; if either is missing, the task ends without doing anything.
                // The bundle carries the restaurant id, its name and PHOTO_UPLOAD as the source.
                if (meta != null) {
                    val interaction = objectList.getPageInteraction()
                    if (interaction != null) {
                        val bundle = Bundle()
                        bundle.putInt("res_id", meta.resId)
                        bundle.putString("res_name", meta.resName)
                        bundle.putSerializable(
                            "source",
                            SelectMediaSource.PHOTO_UPLOAD
                        )
                        interaction.openPhotoUpload(bundle)
                    }
                }
            }

            //Restaurant Activity
            11 -> {
                with(target as RestaurantActivity) {
                    runDelayedUpdate()
                }
            }

            //Review Activity
            12 -> {
                val shimmerLayout = (target as ReviewActivity).findViewById<ShimmerView>(R.id.res_shimmer_layout)
                // The safe call makes this a no-op when the layout has no res_shimmer_layout.
                shimmerLayout?.setVisibility(View.GONE)
            }

            //RecyclerView animation watcher
            13 -> {
                with(target as RecyclerViewAnimationWatcher) {
                    // While the item animator runs, isRunning(listener) registers finishedListener
                    // to be called when the current animations end. If no animations are running,
                    // or there is no animator at all, the callback fires at once.
                    if (recyclerView.itemAnimator?.isRunning() == true) {
                        recyclerView.itemAnimator?.isRunning(finishedListener)
                    } else {
                        callback?.onAnimationsFinished()
                    }
                }
            }

            //Delayed callback view
            14 -> {
                with (target as DelayedCallbackView) {
                    // The flag makes the callback fire at most once. The first run removes
                    // pendingRunnable from the view's queue, so a scheduled copy cannot fire the
                    // callback again, then invokes it and sets the flag. Because the flag is set
                    // after invoke, a callback that throws leaves it false.
                    if (!isCallbackDispatched) {
                        this.removeCallbacks(pendingRunnable)
                        pendingRunnable = null
                        callback?.invoke()
                        isCallbackDispatched = true
                    }
                }
            }

            //Type12 Accordion Snippet
            15 -> {
                AccordionType12Helper.runDeferredUpdate(target as AccordionType12Helper)
            }

            //Carousel View Type 19
            16 -> {
                CarouselGalleryView.runDeferredRefresh(target as CarouselGalleryView)
            }


            //Image Text V2 Type 44
            17 -> {
                ZV2ImageTextSnippetType44.runDeferredBind(target as ZV2ImageTextSnippetType44)
            }

            //Input text type 4
            18 -> {
                ZInputTextType4.runDeferredAction(target as ZInputTextType4)
            }

            //Scratch Card Intro Anim View
            19 -> {
                with (target as ScratchCardIntroAnimView) {
                    // Only notifies the listener, and a null listener turns this into a no-op.
                    listener?.onIntroAnimationComplete()
                }
            }

            //Timeline Snippet
            20 -> {
                with (target as ZLottieAnimationView) {
                    playAnimation()
                }
            }

            // VideoPlayer Controls Type1
            21 -> {
                with (target as VideoAllControlsType1VM) {
                    // With autoHideControls off, the task does nothing. When it is on, the task
                    // marks the controls hidden, removes the auto-hide callback and fades the
                    // controls to 0.
                    if (autoHideControls) {
                        setControlsVisibility(false)
                        removeAutoHideCallback()
                        getControlsFadeHelper()?.fadeTo(0f)
                    }
                }
            }

            // Type2 Viewpager Snippet
            22 -> {
                with (target as ViewPagerType2ScaleHelper) {
                    // Animates the view held in viewHolder back to a scale of 1 over 50 ms; a null
                    // viewHolder skips the animation.
                    viewHolder?.animate()?.apply {
                        this.scaleX(1f)
                        this.scaleY(1f)
                        this.duration = 50L
                    }?.start()
                }
            }

            //Input field snippet
            else -> {
                with (target as InputFieldSnippet) {
                    inputField?.apply {
                        // Focus is requested first because showSoftInput works on the view that
                        // has focus. SHOW_IMPLICIT marks the request as not made directly by the
                        // user.
                        inputEditText.requestFocus()
                        val imm: InputMethodManager =
                            inputEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
    }
}
