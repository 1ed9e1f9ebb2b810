/*
 * Routes one View click to one of eight branches chosen by caseIndex, and casts the three untyped
 * arguments to the types that branch expects. Each branch passes the click to an interaction, view
 * model or action handler taken from those arguments, and most then record the click for tracking.
 * The caller must pass values whose runtime types match the branch for caseIndex, because hard
 * casts throw ClassCastException on a mismatch. Any caseIndex outside 0 to 6, negatives included,
 * runs the last branch.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.InteractionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2ViewHolder
import com.google.android.play.core.appupdate.d_2
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEventData
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.adapters.RestaurantPhotoAdapter
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.RestaurantSubtitleViewHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoGalleryViewModel
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHandler
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.UiProvider
import com.zomato.ui.atomiclib.utils.rv.AlertViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * Click listener shared by several views; [caseIndex] selects which handling runs
 * and the three arguments carry that handler's captured values.
 */
class MultiActionClickListener(
    val firstArg: Any?,
    val caseIndex: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : View.OnClickListener {
    /**
     * caseIndex is read on every click and the arguments are cast again each time, so one instance
     * always runs the same branch.
     */
    override fun onClick(view: View) {

        when (caseIndex) {
            0 -> {
                val dialogFragment = firstArg as CalvizoDialogFragment
                val item = secondArg as ClickActionHandler
                // Only thirdArg may be null here; firstArg and secondArg are hard casts that throw
                // if their types do not match.
                val interactionHandler = thirdArg as InteractionHandler?
                dialogFragment.dialog?.dismiss()
                // The dialog is dismissed before the action is sent. If getClickAction returns
                // null, no action is sent, but the analytics event below is still recorded.
                item.getClickAction()?.let {
                    // A supplied InteractionHandler takes priority. The dialog's own
                    // clickActionListener is used only when no handler was given, and only if both
                    // the listener and the context are non-null; otherwise the action is dropped.
                    if (interactionHandler != null) {
                        interactionHandler.handleClickActionEvent(it)
                    } else {
                        val buttonInteraction = dialogFragment.clickActionListener
                        val context = dialogFragment.context
                        if (buttonInteraction != null && context != null) {
                            buttonInteraction.invoke(context, it)
                        }
                    }
                }
                // click_source is the clicked button's current text when the view is a ZButton
                // that has data with text; otherwise a fixed placeholder is used.
                val map = hashMapOf(
                    Pair("event_name", "Generic Dialog Clicked"),
                    Pair(
                        "click_source",
                        (view as? ZButton)?.currentData?.text ?: "#-NA"
                    )
                )
                // Exceptions from tracking are caught so they cannot escape onClick. They are
                // logged only when an exceptionLogger is set.
                try {
                    // event_name was just put into the map, so this block always runs.
                    map["event_name"]?.let {
                        AnalyticsManager.track(AnalyticsEventData(it, map))
                    }
                } catch (e: Exception) {
                    AnalyticsInitializer.exceptionLogger?.logAndPrintException(e)
                }
            }
            1 -> {
                val firstButtonData = firstArg as ButtonData
                val leftButtonItem = secondArg as CrystalSnippetType2ViewHolder
                val item = thirdArg as CrystalSnippetDataType2?
                if (!firstButtonData.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.trackClick(it, firstButtonData, null, 14)
                    }
                }
                // The possibly null snippet data is passed to the view holder's interaction;
                // nothing happens if the interaction is unset.
                val cartSnippetType2Interaction = leftButtonItem.interaction
                cartSnippetType2Interaction?.onCrystalSnippetType2FirstButtonClicked(item)
            }
            2 -> {
                val rebindItem = firstArg as V2ImageTextSnippetDataType15?
                val cartViewModel = secondArg as CartFullPageFragment
                val dataItem = thirdArg as ButtonDataWithActionType
                // actionItem is the action type of rebindItem's click action, or null when
                // rebindItem or its click action is missing.
                val actionItem =
                    rebindItem?.clickAction?.takeIf { it != null }?.let {
                        it.actionType
                    }
                // The action is chosen in this order: dataItem.clickAction if it is non-null;
                // otherwise a new "open_offer_wall" action when actionItem is "remove_cart_promo";
                // otherwise rebindItem's click action. For example, if dataItem.clickAction is
                // null and the type is "remove_cart_promo", the offer-wall action is sent. If the
                // fragment has no viewModel, nothing is handled.
                cartViewModel.viewModel?.handleClickAction(dataItem.clickAction ?: if (
                    actionItem == "remove_cart_promo")
                    ActionItemData("open_offer_wall") else
                    rebindItem?.clickAction, null)

                // The button tap is tracked whether or not a view model handled the action.
                UiKitTracker.trackButtonClick(
                    dataItem,
                    "tap",
                    null,
                    null,
                    null
                )
            }
            3 -> {
                val actionItemData = firstArg as? ActionItemData
                val viewHolder = secondArg as AutoSuggestGenericViewHolder
                val item = thirdArg as AutoSuggestionGenericRenderer.Data
                // deeplinkData is set only when the action's data is a DeeplinkActionData.
                val deeplinkData: DeeplinkActionData? = actionItemData?.actionData as? DeeplinkActionData
                // The run block lets the deeplink path leave early with return@run, which skips
                // the generic action fallback below.
                run {
                    deeplinkData?.url?.let {
                        // An empty URL is treated as absent. For example, url "" gives link null,
                        // so control falls through to onActionClicked.
                        val link = if (it.length > 0) it else null
                        link?.let { deeplink ->
                            viewHolder.searchInteraction?.let {
                                item.data.recentSearchData
                                it.onDeeplinkClicked(
                                    deeplink,
                                    item.data.secondaryClickActions,
                                    (actionItemData?.actionData as? DeeplinkActionData)?.postbackParams
                                )
                            }
                            // This return runs even when searchInteraction is null, so any
                            // non-empty deeplink blocks the fallback.
                            return@run
                        }
                    }
                    // The fallback uses actionItemData itself when it is present; otherwise it
                    // uses the right button's click action, if there is one.
                    if (actionItemData != null) {
                        viewHolder.searchInteraction?.onActionClicked(actionItemData)
                    } else {
                        item.data.rightButton?.clickAction?.let {
                            viewHolder.searchInteraction?.onActionClicked(it)
                        }
                    }
                }

                // The timestamp and tap count are recorded whichever path handled the click,
                // including when nothing was dispatched.
                BasePreferencesManager.putLong(System.currentTimeMillis(), "as_page_cta")
                ViewAnimatorUtils.recordTap("as_page_cta")

                // Any running glow animation on this row is stopped by the tap.
                viewHolder.glowAnimator?.cancel()

                // A glowStartTime of 0 means no glow was started. The event is sent only when the
                // value is non-zero and shouldTrackGlow accepts it, and the counts are passed as
                // strings.
                val duration = viewHolder.glowStartTime
                if (duration != 0L && ViewAnimatorUtils.shouldTrackGlow(duration)) {
                    ViewAnimatorUtils.trackGlowEvent("GlowTap", "as_page_cta", item.data.subText?.text, ViewAnimatorUtils.glowCount.toString(), ViewAnimatorUtils.tapCount.toString())
                }
            }
            4 -> {
                val carouselTypeBasePhotoAdapter = firstArg as RestaurantPhotoAdapter
                val item = secondArg as CarouselViewEntity
                val video = thirdArg as NetworkVideoData?
                if (carouselTypeBasePhotoAdapter.videoInteractionListener != null) {
                    item.video?.url
                    val listener = carouselTypeBasePhotoAdapter.videoInteractionListener
                    // The possibly null video is wrapped as-is. The listener is then hard-cast to
                    // PhotoGalleryViewModel, so a listener of any other type throws. Full screen
                    // opens with a newly constructed PlaybackInfo.
                    val videoData = VideoAllControlsType1Data(video)
                    (listener as PhotoGalleryViewModel).carouselInteraction
                        ?.carouselVideoInteraction
                        ?.onFullScreenClicked(videoData, PlaybackInfo())
                }
            }
            5 -> {
                val viewHolder = firstArg as RestaurantSubtitleViewHolder
                val atomicActionItem = secondArg as ActionItemData
                val atomicButtonItem = thirdArg as ButtonData
                val cartSnippetType2Interaction = viewHolder.interaction
                // The action item is forwarded with false as the second argument; nothing happens
                // if the view holder has no interaction.
                cartSnippetType2Interaction?.onActionItemClicked(atomicActionItem, false)

                // The button click is tracked here without checking disableClickTracking, unlike
                // cases 1 and 6.
                AtomicLibInit.providers?.getUiProvider()?.let {
                    UiProvider.ActionProviderHelper.trackClick(it, atomicButtonItem, null, 14)
                }
            }
            6 -> {
                val viewHolder = firstArg as AlertViewHolder
                val alertItem = secondArg as AlertData
                val button = thirdArg as ButtonData

                // The alert's neutral action is handed to the view holder's action handler before
                // any tracking.
                viewHolder.alertActionHandler.handleAction(alertItem.neutralAction)

                // Tracking runs only if the button allows it and a UI provider is available.
                if (!button.disableClickTracking()) {
                    AtomicLibInit.providers?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.trackClick(it, button, null, 14)
                    }
                }
            }
            else -> {
                // This branch covers every caseIndex other than 0 to 6.
                val crystalItem = firstArg as CrystalSnippetV2Type1
                val atomicIconItem = secondArg as IconData
                val atomicSnippetItem = thirdArg as CrystalSnippetDataType1?
                val crystalSnippetV2Type1Interaction = crystalItem.interaction
                // The icon's own click action is preferred, with the snippet's current click
                // action as the fallback; both may be null, and the nullable snippet data is
                // passed along unchanged.
                crystalSnippetV2Type1Interaction?.onIconClicked(
                    atomicIconItem.clickAction ?: crystalItem.currentData?.clickAction, atomicSnippetItem
                )

                // Icon clicks are tracked under the same provider and flag conditions as case 1.
                if (!atomicIconItem.disableClickTracking()) {
                    d_2.u_2?.getUiProvider()?.let {
                        UiProvider.ActionProviderHelper.trackClick(it, atomicIconItem, null, 14)
                    }
                }
            }
        }
    }
}
