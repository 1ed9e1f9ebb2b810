/*
 * Routes one shared View.OnClickListener to one of twenty-six handler bodies, chosen by the
 * integer kind fixed at construction. This lets a single class serve clicks on permission dialogs,
 * error banners, dining, gamification, review, snippet and wallet screens. Each branch casts first
 * and second to the types it expects, then forwards the click to a fragment, interaction, view
 * model or click-action handler. Many branches also report the tap through a ui provider. The kind
 * and its two values must agree when the listener is built, because a type mismatch only fails at
 * click time. Any kind outside 0 to 24 falls into the wallet branch.
 */
package com.zomato.chatsdk.utils

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.dining.clickAction.DiningClickActionHolder
import com.zomato.dining.resPageV2.CustomTagData
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.rewards.HCRewardState1Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.ReviewWriteFragment
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantPostViewHolder
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.UiProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ImageTextSnippetType63
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerListener
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.RestaurantCardType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.RestaurantCardType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextParentViewHolder
import payments.zomato.paymentkit.clickActions.ClickActionUtils
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * Single shared click listener. [kind] selects which handler body runs; [first] and [second] are the
 * values that handler works on.
 */
class ClickDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {

    /**
     * Branches pick their behaviour from kind alone. Casts to non-null types throw when the value
     * is null or of another type, while casts to nullable types let null through. The clicked view
     * is used only for haptic feedback in branches 6 and 7.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = first as Dialog
                val interaction = second as PermissionUtils.PermissionInteraction
                // The dialog is dismissed before the callback, so any flow the callback starts
                // begins with the dialog already closed.
                dialog.dismiss()
                interaction.onPermissionGranted()
            }
            1 -> {
                val interaction = first as ErrorStateBannerView.ErrorStateBannerInteraction
                val view = second as ErrorStateBannerView
                // Here the local view shadows the click parameter, so errorType is read from the
                // banner passed as second, not from the clicked view.
                interaction.onRetry(view.errorType)
            }
            2 -> {
                val button = first as ButtonData?
                val action = second as Runnable
                // Tracking runs before the action and is skipped when providers or uiProvider is
                // null. The button itself may be null.
                AtomicLibInit.providers?.uiProvider?.let {
                    UiProvider.ActionProviderHelper.track(it, button, null, 14)
                }
                action.run()
            }
            3 -> {
                val fragment = first as ResPageV2Fragment
                val tagData = second as CustomTagData?
                ResPageV2Fragment.handleClickAction(fragment, tagData?.clickAction, fragment.activity)
                // The click action is handled before tracking. A null tagData passes a null click
                // action to the handler and null to track.
                d_2.u_2?.uiProvider?.let { UiProvider.ActionProviderHelper.track(it, tagData, null, 14) }
            }
            4 -> {
                val fragment = first as ResPageV2Fragment
                val blockData = second as BlockContainerData
                ResPageV2Fragment.handleClickAction(fragment, blockData.clickAction, fragment.activity)
                // This branch reports both a tap and a view event for the same block, each skipped
                // when the provider chain is null.
                d_2.u_2?.uiProvider?.let { UiProvider.ActionProviderHelper.track(it, blockData, null, 14) }
                d_2.u_2?.uiProvider?.let { UiProvider.ActionProviderHelper.trackView(it, blockData, null, 14) }
            }
            5 -> {
                val fragment = first as DiningSearchV14Fragment
                val clickAction = second as ActionItemData
                // Returns without doing anything when the fragment is detached, has no activity,
                // or its activity is finishing or destroyed. This keeps the click action from
                // starting against a dead activity.
                if (!fragment.isAdded) {
                    return
                }
                val activity = fragment.activity ?: return
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // The action is resolved through the dining holder's instance with the action-item
                // resolver flow type. The remaining null and numeric arguments are passed as they
                // stand.
                BaseCommonsClickActionHandler.handleClickAction(
                    DiningClickActionHolder.instance,
                    clickAction,
                    activity,
                    null,
                    null,
                    null,
                    FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                    null,
                    null,
                    null,
                    476
                )
            }
            6 -> {
                val fragment = first as TrBookingFragment
                val bottomBarData = second as BottomContainerData
                // Haptic feedback fires before the action is handled. A null buttonData gives a
                // null click action and a null tracked item.
                view.performHapticFeedback(3)
                TrBookingFragment.handleClickAction(fragment, bottomBarData.buttonData?.clickAction, null, null, 6)
                d_2.u_2?.uiProvider?.let {
                    UiProvider.ActionProviderHelper.track(it, bottomBarData.buttonData, null, 14)
                }
            }
            7 -> {
                val fragment = first as HCGamePlayFragment
                val clickAction = second as ImageData?
                fragment.handleClickAction(clickAction?.clickAction)
                // Haptics are switched on for the view first, because performHapticFeedback does
                // nothing on a view whose haptic feedback is disabled.
                view.isHapticFeedbackEnabled = true
                view.performHapticFeedback(6)
            }
            8 -> {
                val fragment = first as HCRewardsFragment
                val rewardData = second as HCRewardState1Data
                // The image action only opens while the fragment is attached and its activity is
                // alive.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        HCRewardsFragment.openImageAction(fragment, rewardData.image?.clickAction)
                    }
                }
                // The tap is tracked even when the guard above skipped opening the image.
                UiKitTracker.trackTap(rewardData.image, "tap", null, null, null)
            }
            9 -> {
                val viewModel = first as AudioPlayerViewModel2
                val audioListener = second as AudioPlayerListener?
                viewModel.clearAudio()
                audioListener?.onAudioAction("delete")
            }
            10 -> {
                val fragment = first as ReviewWriteFragment
                val action = second as AlertData
                // Forwards only the alert's positive action; this is null when the alert has no
                // positive action.
                fragment.interaction.onAction(action.positiveAction?.clickAction)
            }
            11 -> {
                val layout = first as ClickableTagsLayout
                val data = second as ReviewTagItemData
                // Nothing happens when the layout has no tagClickListener.
                layout.tagClickListener?.onTagClick(data)
            }
            12 -> {
                val viewHolder = first as RestaurantPostViewHolder
                val postKey = second as String
                viewHolder.interaction.onPostKey(postKey)
            }
            13 -> {
                val snippet = first as AccordionSnippetType7
                val iconData = second as IconData
                // Flips the flag on the shared data in place, so true becomes false. With null
                // snippetData nothing flips, and every later read treats the state as collapsed.
                snippet.snippetData?.let { it.expanded = !it.expanded }
                // Tracking is skipped when the icon disables click tracking.
                if (iconData.disableClickTracking().not()) {
                    d_2.u_2?.uiProvider?.let { UiProvider.ActionProviderHelper.track(it, iconData, null, 14) }
                }
                // The interaction receives the data after the toggle, so it sees the new expanded
                // state.
                snippet.interaction?.handleAccordionSnippetType7Tap(snippet.snippetData)
                snippet.expandIcon?.let {
                    // The icon, layout and refresh all read the toggled flag, so they must run
                    // after the flip above.
                    TimelineHelper.setExpandedIcon(it, snippet.snippetData?.expanded == true)
                }
                snippet.applyExpanded(snippet.snippetData?.expanded == true)
                snippet.refresh(true)
            }
            14 -> {
                val snippet = first as CrystalSnippetType1
                val crystalData = second as CrystalSnippetDataType1
                // Unlike branches 15 and 16, the callback runs before tracking, and tracking is
                // skipped when the data disables it.
                snippet.interaction?.onCrystalSnippet1Clicked(crystalData)
                if (crystalData.disableClickTracking().not()) {
                    d_2.u_2?.uiProvider?.let { UiProvider.ActionProviderHelper.track(it, crystalData, null, 14) }
                }
            }
            15 -> {
                val tagItem = first as TagLayoutItemDataType1
                val data = second as TagLayoutType1
                // Tracking here is unconditional and happens before the interaction is told of the
                // tag.
                d_2.u_2?.uiProvider?.let { UiProvider.ActionProviderHelper.track(it, tagItem, null, 14) }
                data.interaction?.onTagLayoutType1Clicked(tagItem)
            }
            16 -> {
                val openAction = first as ButtonData
                val snippet = second as ImageTextSnippetType47
                d_2.u_2?.uiProvider?.let { UiProvider.ActionProviderHelper.track(it, openAction, null, 14) }
                // The button is what gets tracked, but the interaction receives the whole
                // snippetData.
                snippet.interaction?.onZV2ImageTextSnippetType47BottomButtonClick(snippet.snippetData)
            }
            17 -> {
                val snippet = first as ImageTextSnippetType63
                val bottomData = second as ButtonData
                // Only the bottom button's click action is passed on, not the button itself.
                snippet.interaction?.onZV3ImageTextSnippetType63BottomButtonClicked(bottomData.clickAction)
            }
            18 -> {
                val data = first as MultiLineTextSnippetDataType6
                val holder = second as MultiLineTextSnippetType6
                d_2.u_2?.uiProvider?.let {
                    // The end icon may be null when midContainer or its icon is absent.
                    UiProvider.ActionProviderHelper.track(it, data.midContainer?.endIcon, null, 14)
                }
                // Toggle the expanded flag between 0 and 1 when it is set
                data.midContainer?.let { midContainer ->
                    midContainer.isExpanded?.let { expanded ->
                        midContainer.isExpanded = if (expanded.toInt() == 0) 1 else 0
                    }
                }
                // Rebinds after the toggle above. Any non-zero value, such as 2, becomes 0, and a
                // null flag stays null, so bind sees the state unchanged.
                holder.bindSnippet(data, true)
            }
            19 -> {
                val snippet = first as RestaurantCardType6
                val snippetData = second as V2RestaurantCardDataType7
                // Only the first bottom item's action is forwarded. The nullable cast lets a null
                // item through as a null action, while an item of another type throws.
                snippet.interaction?.onResV2Type7BottomItemClicked(
                    (ListUtils2.getItemAt(0, snippetData.bottomItems) as ImageTitleWithGradientData?)?.clickAction
                )
            }
            20 -> {
                val interaction = first as RestaurantCardType2.RestaurantCardType2Interaction
                val snippet = second as RestaurantCardType2
                snippet.snippetData
                // The interaction is told of the tap without any card data.
                interaction.onCardTapped()
            }
            21 -> {
                val interaction = first as ZTicketSnippetType6.ZTicketInteraction?
                val snippet = second as ZTicketSnippetType6
                // Passes the snippet's bottomButton; a null interaction makes the click do
                // nothing.
                interaction?.onTicketSnippetType6BottomButtonClicked(snippet.bottomButton)
            }
            22 -> {
                val data = first as BGLayoutType4Data
                val holder = second as HorizontalListOverlayViewHolder
                // Tracks the layout data before forwarding its click action, skipping tracking
                // when providers or uiProvider is null.
                AtomicLibInit.providers?.uiProvider?.let {
                    UiProvider.ActionProviderHelper.track(it, data, null, 14)
                }
                holder.interaction?.onBGActionButtonClicked(data.clickAction)
            }
            23 -> {
                val holder = first as SingleTagViewHolder
                val data = second as ActionItemData
                holder.interaction?.onSingleTagItemClicked(data)
            }
            24 -> {
                val holder = first as TextParentViewHolder
                val tv = second as LinearLayout
                // Passes the LinearLayout from second together with the holder's current
                // parentData.
                holder.interaction?.onTextParentClicked(tv, holder.parentData)
            }
            else -> {
                // Reached for every kind not matched above, including negative values.
                val fragment = first as ZWalletDashboardFragment
                val buttonData = second as ButtonData
                // The same liveness guards as branch 5: return when detached, without an activity,
                // or when the activity is finishing or destroyed.
                if (!fragment.isAdded) {
                    return
                }
                val activity = fragment.activity ?: return
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // Nothing happens when the button carries no click action.
                buttonData.clickAction?.let {
                    ClickActionUtils.handleClickAction(activity, it, null, null, 12)
                }
            }
        }
    }
}
