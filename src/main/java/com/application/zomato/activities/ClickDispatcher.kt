/*
 * ClickDispatcher is a single click listener reused across many screens and views. Each instance
 * pairs a target object with an integer code, and onClick switches on that code, casts the target
 * to the type the code expects, and hands the click to that object's own handler, view model,
 * listener or interaction. Most branches only forward or close a screen. A few hold their own
 * logic: sharing with a shrink animation, pasting the clipboard into an OTP field, expanding a
 * timeline row, toggling a selection, opening a popup menu and posting a delayed action. The two
 * fields are set once at construction, and the clicked view is read only by the branches for codes
 * 1, 16 and 27.
 */
package com.application.zomato.activities

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.application.zomato.R
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.contactPermissions.view.ContactPermissionsActionCallback
import com.application.zomato.user.contactPermissions.view.ContactPermissionsTabFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.views.customViews.CustomOtpEditText
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetV2Type2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemMenuClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderView
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.deprecated.billInfo.BillInfoViewHolder
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.userItemView.DineUserItemView
import com.library.zomato.ordering.home.HomeActionRunnable
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.views.GoldFabView
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemActionViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActionHandler
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.utils.BounceAnimationListener
import com.zomato.android.zcommons.utils.ShrinkAnimationListener
import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.init.providers.TrackingHelper
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControls

/**
 * Shared click listener; [clickType] selects which handler runs on [target].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val clickType: Int) : View.OnClickListener {

    /**
     * The result depends only on clickType and target. The clicked view matters only where a
     * branch animates it, anchors a popup to it or posts work on it.
     */
    override fun onClick(view: View?) {
        // Each code requires target to be of that branch's type; a mismatch makes the `as` cast
        // throw ClassCastException at click time, so a code and its target must be created
        // together.
        when (clickType) {
            0 -> {
                (target as AboutUsActivity).onViewClicked()
            }
            1 -> {
                // Both texts are read through nullable links, so a missing fragment, view model or
                // collection gives null here.
                val activity = target as CollectionDetailsActivity
                val title: String? = activity.collectionDetailsFragment?.collectionDetailsViewModel?.collectionData?.getTitle()
                val subtitle: String? = activity.collectionDetailsFragment?.collectionDetailsViewModel?.collectionData?.getSubtitle()
                // TextUtils.isEmpty treats null and "" alike, so nothing is shared unless both
                // title and subtitle hold text.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle)) {
                    val animatorUtils = ViewAnimatorUtils.getInstance()
                    // With a null view the animation is skipped but the share below still runs.
                    if (view != null) {
                        try {
                            // The shrink scales both axes from 100% to 70% about the view's centre
                            // (pivot 0.5, 0.5 relative to itself) over 100 ms. The bounce is set
                            // to grow from 70% back to 100% over 300 ms with a bounce curve.
                            val shrinkAnimation: Animation = ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                            shrinkAnimation.duration = 100L
                            val bounceAnimation: Animation = ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                            bounceAnimation.interpolator = BounceInterpolator()
                            bounceAnimation.duration = 300L
                            bounceAnimation.setAnimationListener(BounceAnimationListener(animatorUtils, view))
                            shrinkAnimation.setAnimationListener(ShrinkAnimationListener(animatorUtils, view))
                            view.startAnimation(shrinkAnimation)
                        } catch (e: Exception) {
                            // The click animation is optional; sharing goes on without it.
                        }
                    }
                    // The format string receives the subtitle first and the title second.
                    ZUtil.shareText(activity, ResourceUtils.getFormattedString(R.string.share_collections, subtitle, title))
                }
            }
            2 -> {
                val fragment = target as FeedingIndiaCartFragment
                // The retry is skipped when no repository is attached, but the failure view is
                // hidden either way.
                fragment.cartRepository?.retryPayment()
                fragment.pgFailure.visibility = View.GONE
            }
            3 -> {
                (target as GoldHistoryActivity).onBackPressed()
            }
            4 -> {
                (target as QrCaptureActivity).finish()
            }
            5 -> {
                val videoView = target as ZFloatingFullVideoView
                val videoViewModel = videoView.videoViewModel
                // Without a view model the click does nothing.
                if (videoViewModel != null) {
                    // When the helper's check returns true, playback is set to false; when it
                    // returns false or the helper is null, playback is set to true.
                    if (videoViewModel.playerHelper?.d() == true) {
                        VideoControls.setPlayback(videoViewModel, false)
                    } else {
                        VideoControls.setPlayback(videoViewModel, true)
                    }
                }
            }
            6 -> {
                val fragment = target as ContactPermissionsTabFragment
                // The bottom button's click action may be null here. The callback wraps the
                // fragment so the listener can report back to it.
                fragment.listener.onBottomButtonClicked(
                    fragment.tabResponse?.bottomButton?.clickAction,
                    ContactPermissionsActionCallback(fragment)
                )
            }
            7 -> {
                (target as DrawerFragment).viewModel?.onHeaderImageClicked()
            }
            8 -> {
                (target as UserProfileHeaderView).viewModel?.actions?.onProfileHeaderClicked()
            }
            9 -> {
                (target as Otp2FAFragment).activity?.onBackPressed()
            }
            10 -> {
                UpdateContact2FAFragment.sendPhoneOtp(target as UpdateContact2FAFragment)
            }
            11 -> {
                val otpEditText = target as CustomOtpEditText
                val clipboard = otpEditText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Pasting goes ahead only when a primary clip exists, is described as plain text
                // or HTML, and has at least one item.
                if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription != null &&
                    (clipboard.primaryClipDescription?.hasMimeType("text/plain") == true ||
                        clipboard.primaryClipDescription?.hasMimeType("text/html") == true) &&
                    clipboard.primaryClip != null &&
                    (clipboard.primaryClip?.itemCount ?: 0) > 0 &&
                    clipboard.primaryClip?.getItemAt(0) != null
                ) {
                    // Only the first clip item is read, and its text is converted with toString.
                    val pastedText = clipboard.primaryClip!!.getItemAt(0).text.toString()
                    // Clearing first means the pasted text replaces any partly typed code instead
                    // of being appended to it.
                    otpEditText.editText.text.clear()
                    otpEditText.editText.setText(pastedText)
                    val editText = otpEditText.editText
                    // Puts the cursor after the last character, so pasting "123456" leaves the
                    // selection at index 6.
                    editText.setSelection(editText.text.toString().length)
                }
                // These steps run whether or not anything was pasted, so the paste popup always
                // closes and the field is editable and focusable again.
                otpEditText.pastePopup?.dismiss()
                otpEditText.editText.isEnabled = true
                otpEditText.editText.isFocusable = true
            }
            12 -> {
                val fragment = target as ZFEOnboardingFragment
                // The sheet opens only when the view model exists and its meal plan data currently
                // holds a value.
                fragment.viewModel?.getMealPlanInfoBottomViewData()?.value?.let {
                    fragment.showMealPlanInfoBottomSheet(it)
                }
            }
            13 -> {
                val viewHolder = target as TimelineType2VH
                // Non-collapsible rows ignore the click entirely.
                if (viewHolder.currentData?.isCollapsible == true) {
                    viewHolder.currentData?.let {
                        // Flips the flag: true becomes false, false becomes true, and null becomes
                        // false.
                        it.isExpanded = it.isExpanded?.not() ?: false
                    }
                    val rightIcon = viewHolder.binding.rightIconTimelineType2
                    val isExpanded = viewHolder.currentData?.isExpanded ?: false
                    // The arrow icon and the subtitle, items and bottom sections are all refreshed
                    // from the new flag, so they stay consistent with the data.
                    TimelineHelper.updateArrowIcon(rightIcon, isExpanded)
                    viewHolder.updateSubtitleVisibility()
                    viewHolder.updateItemsVisibility()
                    viewHolder.updateBottomVisibility()
                    val trackingIcon = viewHolder.currentData?.header?.rightIcon
                    // Tracking is sent only when the header has a right icon and that icon does
                    // not disable click tracking.
                    if (trackingIcon != null && !trackingIcon.disableClickTracking()) {
                        val commonPayload: String? = trackingIcon.trackingDataList?.firstOrNull()?.commonPayload
                        // The first tracking entry's common payload is parsed into a map, and the
                        // event is tracked only if parsing yields a map.
                        val map: HashMap<String, Any>? =
                            BaseGsonParser.parse(commonPayload, HashMap<String, Any>().javaClass, "QuickDelivery")
                        if (map != null) {
                            val tapPayload: String? = trackingIcon.trackingDataList?.firstOrNull()?.eventNames?.tapPayload
                            TrackingHelper.trackEvent(tapPayload, map)
                            map["var6"] = if (viewHolder.currentData?.isExpanded == true) "expand" else "collapse"
                        }
                    }
                }
            }
            14 -> {
                val buttonData = target as ButtonData
                // Button clicks are tracked only when the button does not disable click tracking.
                if (!buttonData.disableClickTracking()) {
                    com.google.android.play.core.appupdate.d_2.u_2?.getUiProvider()?.trackClick(buttonData)
                }
            }
            15 -> {
                val snippetView = target as CrystalSnippetV2Type2View
                val clickAction = snippetView.currentData?.clickAction
                // Without a click action the interaction is not called.
                if (clickAction != null) {
                    snippetView.interaction?.onCrystalSnippetV2Type2Clicked(clickAction)
                }
            }
            16 -> {
                val itemView = target as CartOrderItemView
                val anchorView = view!!
                val wrapper = ContextThemeWrapper(itemView.rootContainer?.context, R.style.CustomPopupMenuBackground)
                // The popup is themed through the item container's context and aligned to the end
                // of the clicked view.
                val menu = PopupMenu(wrapper, anchorView, Gravity.END)
                menu.inflate(R.menu.edit_delete_options)
                menu.show()
                // Menu selections are handled by a listener that holds the item view, the anchor
                // view and 0.
                menu.setOnMenuItemClickListener(CartOrderItemMenuClickListener(itemView, anchorView, 0))
            }
            // Reuses whatever click handling the tip container already has, so both click paths
            // behave the same.
            17 -> {
                (target as CartTipSnippetView).tipContainer.callOnClick()
            }
            18 -> {
                val gridView = target as TypeCategoryGridView
                // The current data is passed as is, even when it is null.
                gridView.interaction?.onTypeCategoryGridClicked(gridView.currentData)
            }
            19 -> {
                val headerView = target as TypeHeaderView
                headerView.interaction?.onHeaderClicked(headerView.currentData)
            }
            20 -> {
                val holder = target as com.google.android.exoplayer2.ui.j_2.f_2
                val adapterPosition = holder.adapterPosition
                val controlView = holder.`this$0`
                // Adapter positions 0 and 1 each pass a different field of the owning control to
                // the same call; every other position dismisses instead.
                if (adapterPosition == 0) {
                    controlView.d(controlView.O0)
                } else if (adapterPosition == 1) {
                    controlView.d(controlView.T0)
                } else {
                    controlView.P0.dismiss()
                }
            }
            21 -> {
                CancelOrderBottomSheet.handleClick(target as CancelOrderBottomSheet)
            }
            22 -> {
                (target as FeedActivity).onBackPressed()
            }
            23 -> {
                // Without a listener nothing happens. When a listener is present, it must be an
                // OrderSummaryActionHandler whose source callback is an OrderSummaryCallback, or
                // the casts throw.
                val listener = (target as BillInfoViewHolder).listener
                if (listener != null) {
                    val presenter = ((listener as OrderSummaryActionHandler).source.callback
                        as OrderSummaryActivity.OrderSummaryCallback).activity.presenter
                    val summaryView = presenter.viewReference.get()
                    // If the reference no longer yields a view, no popup is shown.
                    if (summaryView != null) {
                        val tab: ZTab? = presenter.tab
                        // The cancellation charges popup appears only when the tab has an order
                        // whose cancellation items list is non-empty.
                        if (tab != null && tab.order != null &&
                            !ListUtils.isListEmpty(tab.order.cancellationPopUpItems)
                        ) {
                            val cancellationPopUpItems: ArrayList<OrderItem> = tab.order.cancellationPopUpItems
                            summaryView.showCancellationChargesPopup(
                                ResourceUtils.getString(R.string.cancellation_charges),
                                cancellationPopUpItems
                            )
                        }
                    }
                }
            }
            24 -> {
                val sheet = target as DineBottomSheet
                // The sheet is dismissed even when no listener is set.
                sheet.listener?.onButtonClicked(sheet.data)
                sheet.dismiss()
            }
            25 -> {
                val userView = target as DineUserItemView
                // A disabled item still reports the click but keeps its selection. Only an
                // explicit false counts as disabled, so a null flag takes the branch below.
                if (userView.currentItem?.isEnabled == false) {
                    userView.interaction?.onUserItemClicked(userView.currentItem?.clickAction, userView.currentItem)
                } else if (userView.currentItem?.disableClick != true) {
                    userView.currentItem?.let {
                        it.isSelected = !it.isSelected
                    }
                    userView.selectionIndicator.visibility =
                        if (userView.currentItem?.isSelected == true) View.VISIBLE else View.GONE
                    userView.interaction?.onUserItemClicked(userView.currentItem?.clickAction, userView.currentItem)
                }
            }
            26 -> {
                (target as NewCartButton.NewCartButtonClickListener).onNewCartButtonClicked()
            }
            27 -> {
                val goldView = target as GoldFabView
                // The action runs after the gold view's animation delay, in milliseconds. With a
                // null view nothing is posted.
                view?.postDelayed(HomeActionRunnable(goldView, 2), goldView.animationDelay)
            }
            28 -> {
                val popupHolder = target as GoldUnlockPopupHolder
                // The listener is told only while the popup is not dismissed, but the animation is
                // cleared in every case.
                if (!popupHolder.isDismissed) {
                    popupHolder.listener?.onPopupClicked()
                }
                popupHolder.animatedView.clearAnimation()
            }
            else -> {
                // Every code outside 0 to 28, including negative ones, reaches this branch, so its
                // target must be a MenuItemActionViewHolder.
                val viewHolder = target as MenuItemActionViewHolder
                viewHolder.interaction.onItemClicked(viewHolder.data)
            }
        }
    }
}
