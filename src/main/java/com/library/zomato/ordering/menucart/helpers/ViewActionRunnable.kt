/*
 * Runs one of many small deferred UI actions from a single Runnable, picked by the integer type
 * code. Callers pair each code with a target of the matching class and post it, as
 * MenuCartSmoothScroller does with type 0 and a Ref holding a row view. Each branch casts the
 * target itself, so a code paired with the wrong target throws ClassCastException only when the
 * runnable runs. Codes 0 to 28 have their own branches; every other code is treated as a
 * VideoViewRenderer.
 */
package com.library.zomato.ordering.menucart.helpers

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.application.zomato.R
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.gamification.handcricket.gameplay.HCGamePlayRepo
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.Type24Adapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetState
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRenderer
import kotlin.jvm.internal.Ref

/**
 * Posted UI action; [type] selects which action runs on [target].
 */
class ViewActionRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // The Ref holds the view captured at post time and its element may be null; the bounce
            // lasts 200 ms.
            0 -> {
                (target as Ref.ObjectRef<*>).element.let { view ->
                    ViewAnimatorUtils.getInstance().animateScaleBounce(view as View?, 200L, 0.85f, 0.1f, 0.05f)
                }
            }
            1 -> {
                (target as FrameLayout).let {
                    // Parks the layout one full width to the right, then hides it and makes it
                    // transparent. The width is read at run time, so it reflects the latest
                    // layout.
                    it.translationX = it.width.toFloat()
                    it.visibility = View.GONE
                    it.alpha = 0f
                }
            }
            2 -> {
                (target as MenuCartActivity).let { menuCartActivity ->
                    if (menuCartActivity.keyboardVisible.value == true) {
                        val decorView = menuCartActivity.findViewById<View>(android.R.id.content)

                        decorView?.let {
                            KeyboardHelper.hideKeyboard(menuCartActivity, it)
                        }
                    }
                }
            }
            3 -> {
                (target as MenuFragment).let {
                    val activity = it.activity
                    // The action may fire after the fragment is detached or its activity starts
                    // finishing, so the deferred action runs only on an attached fragment with a
                    // live activity.
                    if (it.isAdded && activity != null && !activity.isFinishing &&
                        !activity.isDestroyed
                    ) {
                        it.viewModel?.handleDeferredAction()
                    }
                }
            }
            4 -> (target as MenuStoriesFragment).animator?.start()
            5 -> {
                (target as POCFragment).let {
                    // Bottom padding equals the footer's measured height as read when this runs,
                    // so the last rows can scroll clear of the footer. Top padding is the extra
                    // spacing.
                    it.recyclerView.setPadding(0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        0, it.footerContainer.measuredHeight)
                }
            }
            6 -> (target as AutoSuggestionTabsFragment).footerView?.setVisibility(View.VISIBLE)
            7 -> (target as SmartMenuFragment).let {
                // Refreshes only while the fragment is still added.
                if(it.isAdded) {
                    it.viewModel?.refresh()
                }
            }
            8 -> {
                (target as SavedCartEntity).let {
                    com.google.android.play.core.appupdate.d_2.s_2?.onSavedCart(
                        it.cartDetails
                    )
                }
            }
            9 -> {
                (target as FullScreenVideoPlayer1Activity).let {
                    // The ratio is decor width over decor height minus the status bar. For 1080 by
                    // 2400 with an 80 px bar it is 1080 / 2320, about 0.47, and dividing by a
                    // float keeps the fraction.
                    it.pageVM?.playerState?.aspectRatio = it.window.decorView.width /
                            (it.window.decorView.height - ViewUtils.getStatusBarHeight().toFloat())
                    it.pageVM?.playerState?.orientation = it.resources.configuration.orientation
                    // Refresh comes last so the player state sees both the new ratio and the new
                    // orientation.
                    it.pageVM?.playerState?.refresh()
                }
            }
            10 -> DeviceLocationFetcher.runScheduledCheck(target as DeviceLocationFetcher)
            // Dismisses only a dialog that is still showing.
            11 -> {
                (target as AlertDialog).takeIf { it.isShowing }?.dismiss()
            }
            12 -> {
                (target as HCGamePlayRepo).let {
                    // The pending value is read and posted as the displayed state before
                    // processPendingState runs. postValue delivers it on the main thread later.
                    it.getDisplayedState().postValue(it.getPendingState().value)
                    it.processPendingState()
                }
            }
            13 -> (target as HCLobbyFragment).progressBar?.animateProgress(100L, 3000L)
            14 -> {
                (target as ConfirmLocationRepo)
                    .markerVisibility.setValue(LoadState.LOADED)
            }
            15 -> {
                (target as LocationMapFragment).let {
                    // The binding is touched only while the fragment is added.
                    if (it.isAdded) {
                        it.binding.pinMapPin.visibility = View.VISIBLE
                    }
                }
            }
            16 -> {
                (target as ZTextInputField).let {
                    // Focus is requested first so the implicit soft-input request targets a
                    // focused field.
                    it.editText.requestFocus()
                    val inputManager = it.editText.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(it.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            17 -> CrystalVideoSnippetType1.delayedHide(target as CrystalVideoSnippetType1)
            18 -> (target as ZLottieAnimationView).playAnimation()
            19 -> ZTagLayout5.onLayoutPosted(target as ZTagLayout5)
            20 -> CarouselGalleryView.onGalleryPosted(target as CarouselGalleryView)
            21 -> {
                (target as Type24Adapter.Type24ViewHolder).let {
                    // Replays a click by passing the holder's own snippet data to its listener, if
                    // one is set.
                    it.listener?.onSnippetClicked(it.snippetData)
                }
            }
            22 -> (target as V2ImageTextSnippetState).root.setPressed(true)
            23 -> {
                (target as PopupWindow).dismiss()
            }
            24 -> {
                (target as ZInputTextType4).let {
                    // Slides the view down by its height plus slideOffset, so 200 + 24 gives 224
                    // px, over 700 ms after a 450 ms delay. With no sliding view nothing animates.
                    it.slidingView?.animate()
                        ?.translationY(it.slidingView?.let { view -> (view.height + it.slideOffset).toFloat() } ?: 0f)
                        ?.setDuration(700L)
                        ?.setStartDelay(450L)
                        ?.setInterpolator(DecelerateInterpolator())
                }
            }
            25 -> (target as ZV2ResCardCarouselType3).setPressed(true)
            26 -> ZV2RestaurantCardType4.onCardPosted(target as ZV2RestaurantCardType4)
            27 -> {
                (target as TextBoxSnippet).let {
                    // Same focus-then-keyboard steps as type 16, skipped when the snippet has no
                    // input field.
                    it.textInputField?.let { textField ->
                        textField.editText.requestFocus()
                        val inputManager = textField.editText.context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.showSoftInput(textField.editText,
                            InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            28 -> (target as BaseVideoVM).runScheduledUpdate()

            else -> (target as VideoViewRenderer).let {
               // Reached by every code outside 0 to 28. When auto-hide is off, the controls are
               // left as they are.
               if (it.getAutoHideControls()) {
                   it.setControlsVisibility(false)
                   it.onControlsHidden()
                   it.getControlsHelper()?.setControlsAlpha(0f)
               }
            }
        }
    }
}
