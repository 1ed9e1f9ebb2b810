/*
 * Turns user interactions from cart-screen snippets into calls on the cart fragment and its view
 * model. These include tips, bill-item and donation checkboxes, item steppers, delivery
 * instructions and audio, and timers. Most handlers take a click action out of the snippet data
 * and pass it to handleAction. Tip handlers call applyTip instead, and the instruction handlers
 * write JSON into cartRepo. Handlers reach the view model with a safe call on fragment.viewModel,
 * so an interaction is dropped when it is null. selectedTipId is shared state: focus and keyboard
 * handlers set it to the active snippet's id and clear it on blur, saveButtonState uses it to
 * choose which adapter item gets an update payload, and the player listener callbacks are all left
 * empty.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.play.core.appupdate.d_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.atomiclib.data.action.ActionClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.AddRemoveBillItem
import com.zomato.ui.lib.data.action.AddRemoveDonationData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetPayload
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

/**
 * Holds the cart fragment and passes it callbacks from snippets rendered in its adapter. The
 * parent receives the activity and the interaction-source key for the cart.
 */
class CartInteractionProvider(
    private val fragment: BaseCartFragment,
    activity: FragmentActivity
) : SnippetInteractionProvider(
    activity, "key_interaction_source_cart"
) {

    override fun onTipsSnippetType3TipClicked(
        tipsData: ZTipPillViewData?,
        longPressServiceability: Boolean
    ) {
        // The tip is forced to 0.0 whenever longPressServiceability is true, and a null pill also
        // gives 0.0. For example, a pill with amount 20.0 applies 20.0 only when
        // longPressServiceability is false.
        val tipAmount = if (!longPressServiceability) tipsData?.amount ?: 0.0 else 0.0
        // A non-null bottomContainer on the pill becomes the fifth applyTip argument, and the
        // pill's animation is passed along with it.
        fragment.viewModel?.applyTip(
            tipAmount,
            null,
            false,
            false,
            tipsData?.bottomContainer != null,
            tipsData?.tipsAnimation
        )
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(tipPillData: ZTipPillViewData?) {
        // Unlike a pill tap, this passes true as the third applyTip argument. The amount still
        // falls back to 0.0 for a null pill or amount.
        fragment.viewModel?.let { model ->
            val amount = tipPillData?.amount ?: 0.0
            model.applyTip(
                amount,
                null,
                true,
                false,
                tipPillData?.bottomContainer != null,
                tipPillData?.tipsAnimation
            )
        }
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        clickAction: ActionItemData?,
        data: TipsSnippetDataType3?
    ) {
        // Only the checked state reaches the view model. The click action and snippet data are
        // ignored here.
        fragment.viewModel?.onTipCheckboxChanged(isChecked)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        // Clearing the repository's tips and setting tipsReset happen together, so both are
        // skipped when there is no view model.
        fragment.viewModel?.let { model ->
            model.cartRepo.clearTips()
            model.tipsReset = true
        }
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        // With no view model this reports false, so the save-tip checkbox animation is treated as
        // not yet shown.
        return fragment.viewModel?.isSaveTipCheckboxAnimationShown ?: false
    }

    override fun setShownSaveTipCheckboxAnimation(haveShown: Boolean) {
        fragment.viewModel?.isSaveTipCheckboxAnimationShown = haveShown
    }

    override fun saveButtonState(
        isVisiblyDisabled: Boolean,
        tipPillData: ZTipPillViewData?,
        isKeyboard: Boolean,
        isUnPressedState: Boolean
    ) {
        // enable starts from isVisiblyDisabled and drives both the loading state and the later
        // branch that applies or updates the tip.
        var enable = isVisiblyDisabled
        if ((tipPillData != null) && isKeyboard) {
            // With a pill and the keyboard in use, an empty or null custom amount turns loading
            // off and forces enable to true. Otherwise loading is set to !enable. For example,
            // isVisiblyDisabled = false with a typed amount calls setLoading(true).
            if (tipPillData.customTipAmount.isNullOrEmpty()) {
                fragment.setLoading(false)
                enable = true
            } else {
                fragment.setLoading(!enable)
            }
        } else fragment.setLoading(!enable)

        // The remaining work runs only on the unpressed state.
        if (isUnPressedState) {
            // When the remote-config flag is on, scrolling follows enable, and a true enable
            // applies the pill's amount as a custom tip.
            if (FirebaseRemoteConfig.getInstance().getBoolean("should_trigger_keyboard_done_handle_flow")) {
                fragment.setScrollEnabled(enable)
                if (enable) {
                    // Apply Custom Tip
                    fragment.viewModel?.applyTip(
                        tipPillData?.amount ?: 0.0,
                        null,
                        true,
                        false,
                        tipPillData?.bottomContainer != null,
                        tipPillData?.tipsAnimation
                    )
                }
            } else if (enable) {
                // Without the flag, the snippet whose id is in selectedTipId is updated through a
                // payload instead of a full rebind. An enabled state shows its container, and a
                // disabled state marks its save button disabled.
                MenuCartUIHelper.updateSnippetWithPayload(
                    fragment.universalAdapter,
                    fragment.viewModel?.selectedTipId,
                    TipsSnippetViewRendererType3.UpdatePayload(isContainerVisible = true)
                )
            } else {
                MenuCartUIHelper.updateSnippetWithPayload(
                    fragment.universalAdapter,
                    fragment.viewModel?.selectedTipId,
                    TipsSnippetViewRendererType3.UpdatePayload(saveButtonDisabled = true)
                )
            }
        }
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        shouldShow: Boolean,
        view: View,
        data: TipsSnippetDataType3?
    ) {
        // selectedTipId is updated before the activity check, so it changes even when the activity
        // is finishing or destroyed. It is set to the snippet's id on show and cleared on hide.
        fragment.viewModel?.selectedTipId = if (shouldShow) data?.identificationData?.id else null
        val activity = fragment.hostActivity
        // The keyboard is not touched once the host activity is gone or closing.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (shouldShow) {
            // The keyboard is shown only when at least 300 ms have passed since the time held in
            // fragment.resId2. The current time is then written to fragment.resId.
            if (System.currentTimeMillis() - fragment.resId2 >= 300) {
                fragment.resId = System.currentTimeMillis()
                ViewUtils2.showKeyboard(view.context, view)
            }
        } else {
            try {
                // The keyboard is hidden through the root view's window token, so the focused
                // field inside the snippet does not matter. Any exception is logged, not thrown.
                val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.rootView.windowToken, 0)
            } catch (e: Exception) {
                d_2.u_2?.logException(e)
            }
        }
    }

    /**
     * This and the click handlers that follow forward a single action to handleAction with null as
     * the second argument. A null action, for example from null snippet data, is still passed on.
     */
    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {
        fragment.viewModel?.handleAction(clickAction, null)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        fragment.viewModel?.handleAction(data?.clickAction, null)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleAction(data, null)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        fragment.viewModel?.handleAction(data?.rightButtonData?.clickAction, null)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        fragment.viewModel?.handleAction(data?.clickAction, null)
    }

    /**
     * Loading is shown exactly while the snippet reports an error state.
     */
    override fun onErrorStateChanged(isError: Boolean) {
        fragment.setLoading(isError)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isSelected: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) {
        // Keyboard hiding happens only while the activity is alive and the view model reports a
        // changed quantity.
        fragment.hostActivity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (fragment.viewModel?.isQuantityChanged == true) {
                    var quantity = false
                    // A "CartActionBottomSheet" fragment counts only if it is added. In that case
                    // the keyboard is hidden through the sheet's own activity and view, and
                    // otherwise through the host activity.
                    val bottomSheet = fragment.hostActivity?.supportFragmentManager?.findFragmentByTag("CartActionBottomSheet")?.takeIf { it.isAdded }

                    (bottomSheet as? CartActionBottomSheet)?.let {
                        KeyboardHelper.hideKeyboard(it.activity, it.view)
                        quantity = true
                    }
                    if (quantity.not()) {
                        KeyboardHelper.hideKeyboard(fragment.hostActivity)
                    }

                }
            }
        }

        (data?.checkbox?.clickAction?.actionData)?.let { actionData ->
            when (actionData) {
                is AddRemoveBillItem -> {
                    actionData.quantity = if (isSelected) 1 else 0
                    try {
                        // The cost is parsed from the text field. "12.5" gives 12.5, while blank
                        // or missing text gives 0.0. Non-numeric text throws, which is logged and
                        // leaves totalCost unchanged.
                        actionData.totalCost = data.textField?.valueText?.text?.let {
                            if (it.isBlank()) null else it.toDouble()
                        } ?: 0.0
                    } catch (ex: Exception) {
                        CommonsLogger.log(ex)
                    }
                }

                is AddRemoveDonationData -> {
                    // This mirrors the bill-item branch for donation actions. Any other action
                    // type is sent without changes.
                    actionData.quantity = if (isSelected) 1 else 0
                    try {
                        actionData.totalCost = data.textField?.valueText?.text?.let {
                            if (it.isBlank()) null else it.toDouble()
                        } ?: 0.0
                    } catch (ex: Exception) {
                        CommonsLogger.log(ex)
                    }
                }
            }
        }
        // The click action is sent whether or not its data matched one of the two types above.
        fragment.viewModel?.handleAction(data?.checkbox?.clickAction, null)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        isKeyboardShown: Boolean
    ) {
        // Behind the same remote-config flag used in saveButtonState, scrolling is enabled only
        // while the keyboard is shown.
        if (FirebaseRemoteConfig.getInstance().getBoolean("should_trigger_keyboard_done_handle_flow")) {
            fragment.setScrollEnabled(isKeyboardShown)
        }
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        isFocused: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) {
        // This uses the same selectedTipId pattern as the tip snippet: the id is set on focus and
        // cleared on blur.
        fragment.viewModel?.selectedTipId = if (isFocused) data?.identificationData?.id else null
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        fragment.viewModel?.handleAction(data, null)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        // The second argument of handleCheckBoxType4Click is always true from this handler.
        fragment.viewModel?.handleCheckBoxType4Click(data, true)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        fragment.viewModel?.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        fragment.viewModel?.handleAction(data?.bottomButton?.clickAction, null)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        fragment.viewModel?.onImageTextType15V2RightActionClick(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        fragment.viewModel?.handleAction(data?.buttonLeft?.clickAction, null)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) {
        fragment.viewModel?.handleAction(clickAction, null)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        fragment.viewModel?.handleAction(data?.button?.clickAction, null)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        fragment.viewModel?.handleAction(data?.clickAction, null)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        fragment.viewModel?.handleAction(data?.rightButton?.clickAction, null)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        fragment.viewModel?.let { model ->
            val clickAction = data?.rightIcon?.clickAction ?: data?.clickAction
            model.handleAction(clickAction, null)
        }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        fragment.viewModel?.handleAction(data?.clickAction, null)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        fragment.viewModel?.handleAction(data?.clickAction, null)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        fragment.viewModel?.handleAction(data?.bottomButton?.clickAction, null)
    }

    override fun onFooterType3Clicked(clickAction: ActionItemData?) {
        fragment.viewModel?.handleAction(clickAction, null)
    }

    /**
     * onItemViewed is reported only when the snippet's metadata is an OrderItem. Any other
     * metadata is ignored.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        ((data?.metadata as? OrderItem?))?.let {
            val itemData = data?.metadata
            val orderItem: OrderItem? = if (itemData is OrderItem) itemData else null
            if (orderItem != null) {
                fragment.viewModel?.onItemViewed(orderItem)
            }
        }
    }


    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        val orderItem = data?.metadata
        val currentOrderItem: OrderItem? = if (orderItem is OrderItem) orderItem else null
        if (currentOrderItem != null) {
            // The displayed stepper count is lowered before the view model decrements the item.
            // For example, 3 becomes 2, and a null count becomes 0.
            data?.stepperData?.count = (data?.stepperData?.count?.minus(1) ?: 0)
            fragment.viewModel?.decrementItem(currentOrderItem, null)
        }
    }


    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        // When the cart quantity is invalid, an action built with the "global" scope is handled
        // instead. The count and the item are then left untouched.
        if (fragment.viewModel?.cartRepo?.isInvalidCartQuantity() == true) {
            fragment.viewModel?.handleAction(fragment.viewModel?.buildItemAction(null, "global"), null)

        } else {
            val orderItem = data?.metadata
            val currentOrderItem: OrderItem? = if (orderItem is OrderItem) orderItem else null
            if (currentOrderItem != null) {
                // The count is raised before incrementItem runs, so a null count becomes 1 and 2
                // becomes 3. Nothing happens if metadata is not an OrderItem.
                data?.stepperData?.count = (data?.stepperData?.count ?: 0) + 1
                fragment.viewModel?.incrementItem(currentOrderItem, true)
            }
        }
    }

    override fun onV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        ((data?.metadata as? OrderItem?))?.let {
            val itemData = data?.metadata
            val orderItem: OrderItem? = if (itemData is OrderItem) itemData else null
            if (orderItem != null) {
                // The item is added with 0 and false as the other two arguments. Non-OrderItem
                // metadata does nothing.
                fragment.viewModel?.addItemToCart(orderItem, 0, false)
            }
        }

    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        // Here the action is built with the "item" scope from the snippet's item, and null is
        // passed when metadata is not an OrderItem.
        val item = fragment.viewModel?.buildItemAction(data?.metadata as? OrderItem?, "item")
        fragment.viewModel?.handleAction(item, null)
    }

    override fun onSnippetType48Clicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType48?
    ) {
        fragment.viewModel?.handleAction(clickAction, null)
    }

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        fragment.viewModel?.handleAction(clickAction, null)
    }

    override fun onCustomCardTipAmountFocusChanged(
        isEditing: Boolean,
        tipsData: ZTipPillViewData?,
        data: TipsSnippetDataType3?
    ) {
        fragment.viewModel?.selectedTipId = if (isEditing) data?.identificationData?.id else null
    }

    override fun trackAudioSaved(trackingData: TrackingData?, audioLength: Double?) {
        InstructionsTracker.trackAudioEvent(trackingData, audioLength)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        InstructionsTracker.trackAudioEvent(trackingData, null)
    }

    override fun onAudioInstructionUpdated(
        isAudioAttached: Boolean,
        data: InstructionsV4Data?,
        idString: String?,
        params: String?,
        editClickAction: ActionClickHandler?
    ) {
        fragment.viewModel?.let { model ->
            val instructionsParams = ZUtilKT.parseToMap(params)
            model.cartRepo.apply {
                deliveryInstructionV2Data =
                    CommonsKitHelper.getInstance().toJson(instructionsParams)
                deliveryInstructionClickAction = editClickAction
            }
            model.refreshCart(null, false)
        }
    }

    /**
     * The audio and device callbacks here are player events the cart ignores. Only the instruction
     * callbacks change cart state.
     */
    override fun onAudioSessionIdChanged(audioSessionIdInt: Int) {
        // no-op
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        // no-op
    }

    override fun onVolumeChanged(volume: Float) {
        // no-op
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // no-op
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // no-op
    }

    override fun onInstructionParamsUpdated(params: String?) {
        fragment.viewModel?.cartRepo?.let {
            // Unlike onAudioInstructionUpdated, this merges rather than replaces, and new keys
            // win. Old {a=1, b=2} plus new {b=3} stores {a=1, b=3}. The cart is not refreshed.
            val instructionsParams = ZUtilKT.parseToMap(params)
            val oldParams = ZUtilKT.parseToMap(it.deliveryInstructionV2Data)
            oldParams.putAll(instructionsParams)
            it.deliveryInstructionV2Data = CommonsKitHelper.getInstance().toJson(oldParams)
        }
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        fragment.viewModel?.handleAction(data?.clickAction, null)
    }

    override fun onAudioPillCancelled(clickAction: ActionItemData?) {
        fragment.viewModel?.handleAction(clickAction, null)
    }

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        pillData: ImageTextCheckBox3Data?,
        params: String?,
        editClickAction: ActionClickHandler?
    ) {
        // Both pill overloads pass only the pill, params and edit action on. The snippet data type
        // is what tells them apart.
        fragment.viewModel?.onCheckboxPillClicked(pillData, params, editClickAction)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleAction(data, null)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
        // The accordion's expanded state is stored on the repository as given, including null.
        fragment.viewModel?.cartRepo?.expanded = expanded
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleAction(data, null)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleAction(data, null)
    }

    override fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        pillData: ImageTextCheckBox3Data?,
        params: String?,
        editClickAction: ActionClickHandler?
    ) {
        fragment.viewModel?.onCheckboxPillClicked(pillData, params, editClickAction)
    }

    override fun onRightIconClicked(clickAction: DeliveryInstructionsV2Data?) {
        fragment.viewModel?.handleAction(clickAction?.rightIcon?.clickAction, null)
    }


    /**
     * All player state, track and media callbacks from here on do nothing, so playback changes
     * never affect the cart.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        //not needed
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        //not needed
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        //not needed
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        //not needed
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        //not needed
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        //not needed
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        //not needed
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        //not needed
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        //not needed
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        //not needed
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        //not needed
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        //not needed
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        //not needed
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        //not needed
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        //not needed
    }

    override fun onMetadata(metadata: Metadata) {
        //not needed
    }

    override fun onEvents(player: Player, events: Player.Events) {
        //not needed
    }

    override fun onTracksInfoChanged(tracksInfo: TracksInfo) {
        //not needed
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        //not needed
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        //not needed
    }

    override fun onPlayerError(error: PlaybackException) {
        //not needed
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        //not needed
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        //not needed
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        //not needed
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        //not needed
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        fragment.viewModel?.handleAction(data?.button?.clickAction, null)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        // The parent's handling runs first, then the radio button's own click action is sent to
        // the view model.
        super.onRadioButtonSnippet3SelectedChanged(data)
        fragment.viewModel?.handleAction(data?.clickAction, null)
    }

    override fun onCues(cues: List<Cue>) {
        //not needed
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        //not needed
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        //not needed
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        //not needed
    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
        //not needed
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        //not needed
    }

    override fun onRenderedFirstFrame() {
        //not needed
    }

    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        //not needed
    }

    /**
     * The takeIf { it >= 0 } drops only the not-found -1, so a timer snippet at any adapter
     * position, including the first, is tracked and refreshed. The load action is resolved in
     * every case, even when no timer snippet is found.
     */
    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        val currentPosition =
            fragment.universalAdapter
                .dataList
                .indexOfFirst { it is TimerSnippetDataType3 }
                .takeIf { it >= 0 }
        currentPosition?.let {
            UiKitTracker.trackOverlay(data, "success", null, null, null)
            fragment.universalAdapter.notifyItemChanged(it, TimerSnippetPayload.OverlayPayload(true))
        }
        // The overlay's load action goes to the fragment's resolveAction rather than the view
        // model's handleAction. A null data or container passes null.
        fragment.resolveAction(data?.overlayContainerData?.loadAction)
    }
}
