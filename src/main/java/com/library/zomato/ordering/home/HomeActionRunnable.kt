/*
 * Runs one small deferred UI or view-model action against an untyped target, picking the action by
 * the integer kind fixed at construction. Each kind from 1 to 28 casts target to one specific type
 * and calls into it. Any other kind, including 0 or negatives, falls through to the TextBoxSnippet
 * branch. A target of the wrong type throws ClassCastException, and a null target fails the cast
 * for every kind except 20. Several branches read measured sizes or line counts, so they give
 * useful results only after the target has been laid out.
 */
package com.library.zomato.ordering.home

import android.util.TypedValue
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldFabView
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.PromoImageViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zmediakit.photos.photos.view.CameraScreen
import com.zomato.android.zmediakit.photos.photos.view.CameraScreenLayoutListener
import com.zomato.android.zmediakit.photos.photos.view.ZoomScaleListener
import com.zomato.android.zmediakit.utils.ViewVisibilityUtils
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.StringHelper
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.gamification.handcricket.gameplay.HCGameDemoRepo
import com.zomato.gamification.trivia.quiz.TriviaQuizView
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ZomatoLottieView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CardButtonView
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/**
 * Holds no state beyond target and kind, so one instance can be posted again and again and does
 * the same action each run.
 */
class HomeActionRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            1 -> {
                val fragment = target as LeaderBoardFragment
                // The height is cached only while it is still below 1, meaning unset. A measured
                // height of 0 stays below 1, so a later run measures again. A missing binding
                // stores 1.0, which stops any further reads.
                if (fragment.topContainerHeight < 1.0f) {
                    fragment.topContainerHeight = fragment.binding?.llUserInfo?.llTopContainer
                        ?.clUserTopContainer?.height?.toFloat() ?: 1.0f
                }
            }
            2 -> {
                val fabView = target as GoldFabView
                val listener = fabView.listener
                // With no listener the click is dropped. With one, the fab's click action and its
                // action source text are passed on with a fixed 0.
                if (listener != null) {
                    val clickAction = fabView.fabData?.clickAction
                    val source = StringHelper.toText(fabView.actionSource)
                    listener.onGoldActionButtonClicked(GoldActionData(clickAction, 0, source))
                }
            }
            3 -> {
                val holder = target as MenuItemViewHolder2
                // lineCount reads 0 before layout, so the name shrinks to the smaller text size
                // only when it has really wrapped onto two or more lines.
                if (holder.nameTextView.lineCount > 1) {
                    val textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_050)
                    holder.nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }
            4 -> {
                val holder = target as PromoImageViewHolder
                val imageContainer = holder.promoData?.promo?.imageContainer
                if (imageContainer != null) {
                    imageContainer.animationPlayedCurrentCount =
                        holder.promoData?.promo?.imageContainer?.let { it.animationPlayedCurrentCount + 1 } ?: 1
                }
                val nextPosition =
                    holder.promoData?.promo?.imageContainer?.let { it.animationCurrentImagePosition + 1 } ?: 0
                val nextImage = holder.promoData?.promo?.imageContainer?.images
                    ?.let { ListUtils2.getSafely(nextPosition, it) }
                // With 3 images and current position 2, the next position is 3 and no image is
                // found there. The else branch then shows index 0 and records position 0. With no
                // container at all, the next position is 0.
                if (nextImage != null) {
                    holder.setImage(nextImage, nextPosition)
                } else {
                    // No image at the next position: start again from the first one
                    val firstImage = holder.promoData?.promo?.imageContainer?.images
                        ?.let { ListUtils2.getSafely(0, it) }
                    holder.setImage(firstImage, 0)
                }
                // Runs after either branch, so the next change is requested whether or not the
                // position wrapped.
                holder.scheduleNextImageChange()
            }
            5 -> {
                val holder = target as CarouselViewHolder
                val viewPager = holder.viewPager
                // With no view pager, currentPosition is not advanced either.
                if (viewPager != null) {
                    holder.currentPosition++
                    // Wrap around to the first page
                    if (holder.currentPosition == 1000) {
                        holder.currentPosition = 0
                    }
                    // true animates the move. From 999 the counter reaches 1000 and resets, so the
                    // pager animates back to item 0.
                    viewPager.setCurrentItem(holder.currentPosition, true)
                }
            }
            6 -> (target as MenuCartViewModelImpl).repository.saveCart()
            7 -> {
                val viewModel = target as MenuFragmentViewModelImpl
                // Curation is refreshed only when a curator model exists, and true is then set on
                // the live data. Because setValue is used, this must run on the main thread.
                if (viewModel.repository.curatorModel != null) {
                    viewModel.refreshCuration("curation_source_filter_update")
                    viewModel.curationUpdatedLiveData.setValue(true)
                }
            }
            8 -> {
                val fragment = target as ZBlurDialogFragment
                // Caps the list at 60% of screen height. On a 2000 px screen the limit is 1200, so
                // a list measured at 1500 is set to 1200, while one at 900 keeps its own height.
                val maxHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
                if (fragment.rv.measuredHeight > maxHeight) {
                    val layoutParams = fragment.rv.layoutParams
                    layoutParams.height = maxHeight
                    // Assigning the params back makes the list take the new height.
                    fragment.rv.layoutParams = layoutParams
                }
            }
            9 -> {
                val screen = target as CameraScreen
                // The scale detector is built on a zoom listener for this same screen, then handed
                // to the layout listener together with the container and the screen.
                val scaleListener = ZoomScaleListener(screen)
                val detector = ScaleGestureDetector(screen.context, scaleListener)
                val containerView = screen.containerView
                if (containerView != null) {
                    containerView.viewTreeObserver
                        .addOnGlobalLayoutListener(CameraScreenLayoutListener(containerView, screen, detector))
                }
                if (screen.touchTarget != null) {
                    screen.touchHandler = screen.TouchHandler()
                }
            }
            10 -> {
                val playerView = target as ZomatoVideoPlayerView
                if (playerView.viewModel.isPlaybackStarted()) {
                    playerView.placeholderView?.let { ViewVisibilityUtils.setVisibility(it, View.GONE) }
                }
            }
            11 -> {
                val fragment = target as ImagePreviewFragment
                val context = fragment.context
                // A detached fragment has no context, so in that case the pager keeps its current
                // size.
                if (context != null) {
                    fragment.viewPager.layoutParams?.let {
                        it.width = ChatUiHelper.getScreenWidth(context)
                    }
                    fragment.viewPager.layoutParams?.let {
                        // Height is the display height minus the close icon's measured height:
                        // 2000 minus 120 gives 1880. If the icon is not measured yet, nothing is
                        // subtracted.
                        it.height = context.resources.displayMetrics.heightPixels - fragment.closeIcon.measuredHeight
                    }
                    // The params were edited in place, so requestLayout is needed for them to take
                    // effect.
                    fragment.viewPager.requestLayout()
                }
            }
            12 -> {
                val window = target as ChatWindow
                // With auto scroll off nothing moves. Otherwise a pending position takes priority
                // over a smooth scroll to the bottom.
                if (window.autoScroll) {
                    val position = window.pendingScrollPosition
                    if (position != null) {
                        ViewUtils2.scrollToPosition(window, position.toInt())
                    } else {
                        window.scrollToBottom(ScrollType.SMOOTH)
                    }
                }
            }
            13 -> (target as MessageInputSnippet).overlayView?.visibility = View.GONE
            14 -> (target as CrystalTopFragmentV2).focusCurationOnWidget()
            15 -> (target as CrystalFragmentV2VMImpl).expandAnimationLiveData.setValue(false)
            16 -> (target as HCGameDemoRepo).startTimer()
            17 -> (target as TriviaQuizView).startTimer(true).start()
            18 -> LocationItemView.triggerOnClick(target as LocationItemView)
            19 -> {
                val view = target as FrameLayout
                // Shifts the frame one full width to the right, hides it and makes it fully
                // transparent.
                view.translationX = view.width.toFloat()
                view.visibility = View.GONE
                view.alpha = 0.0f
            }
            // The nullable cast lets a null target through, and the safe call then skips the
            // scroll. A non-null target is scrolled to its bottom.
            20 -> (target as ScrollView?)?.fullScroll(ScrollView.FOCUS_DOWN)
            21 -> (target as ZMenuImageView).setCallButtonShown(false)
            22 -> (target as ReviewActivity).showCaseMore()
            23 -> CarouselGalleryView.updateCellAnimation(target as CarouselGalleryView)
            24 -> ZV2ImageTextSnippetType19.startRotationIfEnabled(target as ZV2ImageTextSnippetType19)
            25 -> (target as ZomatoLottieView).isPressed = true
            26 -> {
                val inputText = target as ZInputTextType4
                // Re-enables clicks on the action view, if there is one, and redraws the border in
                // grey 500 with true as the second argument.
                inputText.actionView?.isClickable = true
                inputText.updateBorderColor(ContextCompat.getColor(inputText.context, R.color.sushi_grey_500), true)
            }
            27 -> (target as CardButtonView).isPressed = true
            28 -> SnackbarSnippetType3.runnableRender(target as SnackbarSnippetType3)
            else -> TextBoxSnippet.applyEditTextPadding(target as TextBoxSnippet)
        }
    }
}
