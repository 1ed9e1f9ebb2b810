/*
 * Most callbacks pick an action out of their arguments and send it to handleClickAction. The
 * action is either the one passed directly, the snippet data's clickAction, or the clickAction of
 * a button or icon inside that data. handleClickAction then gives it to ActionItemResolver with
 * activity. Impressions, tips, instructions and checkbox changes go down the same path. The video
 * methods send tracking events tagged with source, and the error-state refresh reloads the
 * HomeListFragment passed as fragment. The remaining open methods have empty bodies for a subclass
 * to fill.
 */
package com.library.zomato.ordering.home.repo

import android.view.View
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.lib.data.checkbox.CheckboxStateChangeListener
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Interaction
import com.zomato.ui.lib.organisms.snippets.footer.type3.FooterSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ZV2ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetType69Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetType72Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43Interaction
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.DeliveryInstructionsInteraction
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Listener
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3Interaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.InteractionSnippetData

/**
 * What a feed's snippets call back on: each tap runs the snippet's click action on [activity].
 * [source] names the screen the taps come from; [fragment], when given, is the list that holds
 * the snippets. The snippets' other callbacks (tips, instructions, steppers, the player) are the
 * screen's own: they do nothing here.
 */
open class SnippetInteractionProvider @JvmOverloads constructor(
    val activity: FragmentActivity,
    val source: String,
    val themeWrapper: String? = null,
    private val fragment: Fragment? = null,
) : BaseSnippetInteractionProvider,
    PlayerEventsListener,
    com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View.ResCardInteractionListener,
    com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4Callback,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType17VR.Interaction,
    com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction,
    TipsSnippetType3Interaction,
    SnippetHeaderInteraction,
    TextSnippetType15Listener,
    ZV2ImageTextSnippetType29.Interaction,
    ZV3ImageTextSnippetType43Interaction,
    CheckBoxSnippetType4Interaction,
    V2ImageTextSnippetType15Interaction,
    V2ImageTextSnippetType79Interaction,
    V2ImageTextSnippetInteraction,
    V3ImageTextSnippetType34Interaction,
    V2ImageTextSnippetType14Interaction,
    V2ImageTextSnippetType72Interaction,
    FooterSnippetType3Interaction,
    V2ImageTextSnippetType69Interaction,
    ImageTextSnippetType48Interaction,
    CheckboxStateChangeListener,
    DeliveryInstructionsInteraction,
    InstructionsV4Interaction,
    AccordionSnippetType8Interaction,
    RadioButtonType3Snippet.Interaction,
    TimerSnippetType3Interaction {

    /** Runs [action]; nothing happens once the screen is going away. */
    open fun handleClickAction(action: ActionItemData?) {
        // Callers pass nullable chains such as data?.clickAction, so a null at any link ends here
        // and nothing runs. The isFinishing check keeps the resolver from being called against an
        // activity that is already closing.
        if (action == null || activity.isFinishing) return
        ActionItemResolver.resolve(action, activity)
    }

    /**
     * The promo and crystal callbacks from here on ignore their data argument and run only the
     * action handed to them.
     */
    override fun onMenuPromoClicked(clickAction: ActionItemData?, data: MenuPromoV2Data?) = handleClickAction(clickAction)

    override fun onPromoSnippetType2Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType2?) = handleClickAction(clickAction)

    override fun onPromoSnippetType3Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType3?) = handleClickAction(clickAction)

    override fun onInteractionSnippetClicked(clickAction: ActionItemData?, data: InteractionSnippetData?) = handleClickAction(clickAction)

    /**
     * The crystal type-6 callbacks receive a non-null action, so only the isFinishing check in
     * handleClickAction can stop them.
     */
    override fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    /**
     * The icon's own clickAction is used, so an icon with no action runs nothing.
     */
    override fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?) = handleClickAction(iconData.clickAction)

    override fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    override fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    override fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    /** A snippet came into view: the action it carries for that runs. */
    override fun onSnippetImpression(impressionAction: ActionItemData) = handleClickAction(impressionAction)

    /**
     * Only actionData is read. The tracking data, page id, adapter and list are ignored, so no
     * tracking is sent from this path.
     */
    override fun onPopupMenuItemClicked(
        actionData: ActionItemData?,
        trackingData: BaseTrackingData?,
        pageId: String?,
        adapter: UniversalAdapter,
        recyclerView: RecyclerView?,
    ) = handleClickAction(actionData)

    /** The retry of the list's error state loads the list's page again. */
    override fun onRefresh(data: NitroOverlayData?) {
        (fragment as? HomeListFragment)?.reloadPage()
    }

    /** Where a location search opened from the feed comes from; none unless the screen says. */
    open fun getLocationSearchSource(): com.zomato.android.locationkit.utils.LocationSearchSource? = null

    /** A restaurant card's tooltip, shown over [anchorView]. */
    override fun showToolTip(id: String?, anchorView: android.view.View?, toolTipData: com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer) {
        // The three trailing arguments are always null. The tooltip is tied to activity even when
        // a fragment was given, and id and anchorView are forwarded as they come, possibly null.
        com.zomato.library.locations.utils.TooltipManager.showTooltip(activity, id, anchorView, toolTipData, null, null, null)
    }

    /**
     * A null icon, or an icon without an action, runs nothing. The id and view are not read.
     */
    override fun onTopRightCircularIconClicked(id: String?, view: android.view.View, data: IconData?) = handleClickAction(data?.clickAction)

    /**
     * A missing button or button action runs nothing.
     */
    override fun onTopRightButtonClicked(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) = handleClickAction(buttonData?.clickAction)

    /**
     * Only the primary clickAction runs. Both data and secondaryClickAction are ignored.
     */
    override fun onRestaurantClick(data: Any?, clickAction: ActionItemData?, secondaryClickAction: Any?) = handleClickAction(clickAction)

    /** A dismissible image-text type-24 snippet was closed; the screen drops it from its list. */
    open fun onSnippetDismissed(snippet: com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24?) {}

    /** The feed's videos' playback, tracked by [source]. */
    open fun trackPlay(videoData: com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData, currentPosition: Long, duration: Long, isComplete: Boolean, isFullscreen: Boolean) {
        // The event sends position and duration as strings and an "inline" or "fullscreen" flag;
        // videoData and isComplete are left out. For example, position 12000 of 30000 inline gives
        // ("VideoPlayed", source, "12000", "30000", "inline").
        com.library.zomato.jumbo2.Jumbo.trackEvent("VideoPlayed", source, currentPosition.toString(), duration.toString(), if (isFullscreen) "fullscreen" else "inline")
    }

    /**
     * This event is built like trackPlay's, with one difference in the third value.
     */
    open fun trackPause(videoData: com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData, currentPosition: Long, bufferedPosition: Long, isComplete: Boolean, isFullscreen: Boolean) {
        // The third value is isComplete, sent as "true" or "false", not a duration.
        // bufferedPosition is not sent.
        com.library.zomato.jumbo2.Jumbo.trackEvent("VideoPaused", source, currentPosition.toString(), isComplete.toString(), if (isFullscreen) "fullscreen" else "inline")
    }

    open fun trackSoundToggle(data: com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData, isFullscreen: Boolean, position: Long) {
        // Only the position and view mode are sent. The fourth value is null, so the event does
        // not record whether sound was turned on or off.
        com.library.zomato.jumbo2.Jumbo.trackEvent("VideoSoundToggled", source, position.toString(), null, if (isFullscreen) "fullscreen" else "inline")
    }

    open fun trackVideoLag(data: com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData, duration: Long, resolution: String) {
        // The lag duration and resolution fill the middle values, and the last value is null, so
        // this event has no fullscreen flag.
        com.library.zomato.jumbo2.Jumbo.trackEvent("VideoLagged", source, duration.toString(), resolution, null)
    }

    open fun trackError(data: com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData) {
        // Only the event name and source are sent; nothing is read from data.
        com.library.zomato.jumbo2.Jumbo.trackEvent("VideoError", source, null, null, null)
    }

    /**
     * Here the argument is the action itself, and rvtag is not read.
     */
    override fun onVideoSnippetType4Clicked(data: ActionItemData?, rvtag: String?) = handleClickAction(data)

    /**
     * The toggle's clickAction runs the same way whichever state the toggle moved to. sourceId is
     * not read.
     */
    override fun onToggleInteracted(data: com.zomato.ui.lib.data.button.ToggleButtonData?, sourceId: String) = handleClickAction(data?.clickAction)

    override fun onV2ImageTextSnippetType17ItemClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17?) = handleClickAction(data?.clickAction)

    /** The interactive type-1 snippet's steps; only a screen that holds the snippet's list acts on them. */
    open fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {}

    open fun interactiveSnippetType1ButtonClick(data: com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1?, buttonState: String?, isAutoPlayed: Boolean) {}

    open fun interactiveSnippetType1HeadRadioButtonClick() {}

    open fun interactiveSnippetType1TailRadioButtonClick() {}

    /**
     * From here down, the update methods report state changes. Their bodies are empty here, so any
     * subclass that needs the played, button, fallback or pause state must store it itself.
     */
    open fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean) {}

    open fun interactiveSnippetType1UpdateButtonState(state: String) {}

    open fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {}

    open fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {}

    /** A "see more / see less" button of a collapsible section; a screen that holds the list swaps its rows. */
    open fun onCollapsibleItemClicked(data: com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData?) {}

    /** An item of a horizontal rail was interacted with; [parentId] names the rail. */
    open fun onHorizontalRVItemInteraction(parentId: String?, item: com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData?) {}

    /** A horizontal rail came into view. */
    open fun onHorizontalRailImpression(horizontalRvData: com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData, railContent: android.view.View?) {}
    /**
     * Checking and unchecking both run the same clickAction, because isChecked and the tip data
     * are not read.
     */
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, clickAction: ActionItemData?, data: TipsSnippetDataType3?) = handleClickAction(clickAction)

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) = handleClickAction(data?.clickAction)

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) = handleClickAction(data)

    /**
     * The right button's action runs, so nothing happens when the snippet has no right button.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) = handleClickAction(data?.rightButtonData?.clickAction)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) = handleClickAction(data?.clickAction)

    /**
     * The checkbox's action runs both when selecting and when clearing; isSelected is not passed
     * on.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(isSelected: Boolean, data: V3ImageTextSnippetDataType43?) = handleClickAction(data?.checkbox?.clickAction)

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) = handleClickAction(data)

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) = handleClickAction(data?.clickAction)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) = handleClickAction(data?.clickAction)

    /**
     * This uses the bottom button's action, not the snippet's.
     */
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) = handleClickAction(data?.bottomButton?.clickAction)

    /**
     * This uses the snippet's own clickAction, the same one as onImageTextType15V2ActionClick, so
     * both taps lead to the same action.
     */
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) = handleClickAction(data?.clickAction)

    /**
     * Only the left button's action runs.
     */
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) = handleClickAction(data?.buttonLeft?.clickAction)

    /**
     * isBound is not read.
     */
    override fun onSnippetClicked(clickAction: ActionItemData?, isBound: Boolean) = handleClickAction(clickAction)

    /**
     * The action is non-null here, and view and actionType are not read.
     */
    override fun onSnippetVisibleElementClicked(clickAction: ActionItemData, view: View, actionType: String?) = handleClickAction(clickAction)

    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) = handleClickAction(data?.button?.clickAction)

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) = handleClickAction(data?.clickAction)

    /**
     * This runs the right button's action only. It does not fall back to the snippet's action when
     * there is no right button.
     */
    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) = handleClickAction(data?.rightButton?.clickAction)

    /**
     * If the right icon is missing or has no action, the snippet's own action is used instead. For
     * example, with rightIcon null and clickAction A, A runs; with a right-icon action B, B runs
     * and A is ignored.
     */
    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) = handleClickAction(data?.rightIcon?.clickAction ?: data?.clickAction)

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) = handleClickAction(data?.clickAction)

    /**
     * A tap on the checkbox and a tap on the snippet run the same action.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) = handleClickAction(data?.clickAction)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) = handleClickAction(data?.bottomButton?.clickAction)

    override fun onFooterType3Clicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?) = handleClickAction(clickAction)

    /**
     * The new checked state is not passed in, so only the action runs.
     */
    override fun onCheckboxStateChanged(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onAudioPillClick(data: LocationAudioData?) = handleClickAction(data?.clickAction)

    /**
     * The cancel runs the action passed with it, which can differ from the pill's own clickAction
     * used in onAudioPillClick.
     */
    override fun onAudioPillCancelled(clickAction: ActionItemData?) = handleClickAction(clickAction)

    /**
     * The argument is the whole instructions data, and the action taken is its rightIcon's
     * clickAction. Nothing runs if either of them is null.
     */
    override fun onRightIconClicked(clickAction: DeliveryInstructionsV2Data?) = handleClickAction(clickAction?.rightIcon?.clickAction)

    /**
     * All three accordion buttons below are handled alike: the action passed in runs as it is.
     */
    override fun onAccordion8RightButtonClicked(data: ActionItemData?) = handleClickAction(data)

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) = handleClickAction(data)

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) = handleClickAction(data)

    /**
     * Only the radio button's inner button action runs. The selection itself is not changed here.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) = handleClickAction(data?.button?.clickAction)
}
