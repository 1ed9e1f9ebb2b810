/*
 * Routes interactions from home-list snippets to the hosting HomeListFragment. It reads and
 * changes the fragment's adapter items, passes clicks to the fragment's view model, shows tooltips
 * through TooltipManager and starts the stories screen. Most handlers find their target by
 * scanning the adapter for the first item of a given snippet data type, so only the first such
 * snippet in the list is affected. The collapsible-button handler swaps between collapsed and
 * expanded item lists supplied by the view model and keeps the button placed after its group. The
 * video tracking hooks and player listener callbacks have empty bodies, and a mixed-pills rail
 * impression builds and sends an analytics event.
 */
package com.library.zomato.ordering.home

import android.view.View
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
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.OrderLocationDataManager
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.commons.logging.CommonsLogger
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipGenericData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetViewRendererType1

/**
 * Binds the shared SnippetInteractionProvider base to a HomeListFragment, passing the fixed source
 * key "key_interaction_source_home" along with the theme wrapper and the fragment itself.
 */
class HomeListSnippetInteractionProvider(
    fragment: HomeListFragment,
    activity: FragmentActivity,
    themeWrapper: String
) : SnippetInteractionProvider(activity, "key_interaction_source_home", themeWrapper, fragment) {

    /**
     * Typed reference to the host fragment. The constructor parameter is not a property, so the
     * overrides use this field to reach the adapter, view model and tooltip state.
     */
    private val homeListFragment: HomeListFragment = fragment

    override fun getLocationSearchSource(): LocationSearchSource? {
        // The safe cast yields null when the arguments are missing, the key is absent or the
        // stored value is not a LocationSearchSource, instead of throwing.
        return homeListFragment.arguments?.getSerializable("location_search_source") as? LocationSearchSource
    }

    override fun showToolTip(rvTag: String?, toolTipSnippet: View?, toolTipDataContainer: ZTooltipDataContainer) {
        // Only one tooltip is shown at a time. If the fragment already shows one, this request is
        // dropped, not queued.
        if (homeListFragment.currentTooltip?.isShown() == true) {
            return
        }
        // The interaction callback wraps this provider together with the fragment and rvTag. The
        // ToolTipCallback passed here ignores all three of its arguments.
        TooltipManager.showTooltip(
            homeListFragment.activity,
            rvTag,
            toolTipSnippet,
            toolTipDataContainer,
            SnippetInteractionCallback(homeListFragment, rvTag, this),
            TooltipManager.ToolTipCallback { _, _, _ -> },
            homeListFragment
        )
    }

    override fun onSnippetDismissed(snippet: ImageTextSnippetDataType24?) {
        super.onSnippetDismissed(snippet)
        // Removes the first ImageTextSnippetDataType24 in the adapter, which need not be the
        // passed snippet instance. The base dismissal runs first, and with no such item the list
        // is left unchanged.
        val i = homeListFragment.adapter.items.indexOfFirst {
            it is ImageTextSnippetDataType24
        }
        if (i != -1) {
            homeListFragment.adapter.removeItem(i)
        }
    }

    override fun onTopRightCircularIconClicked(rvTag: String?, anchorView: View, data: IconData?) {
        // A tap while a tooltip is visible dismisses it first. If that tooltip belongs to the same
        // rail and has no id, the tap only closes it: the reference is cleared and no reset,
        // tracking or click handling follows. In every other case the tap goes on to run the click
        // action.
        if (homeListFragment.currentTooltip?.isShown() == true) {
            homeListFragment.currentTooltip?.dismiss()
            if (homeListFragment.currentTooltip?.anchorTag == rvTag) {
                val tooltipId = homeListFragment.currentTooltip?.dataContainer?.id
                if (tooltipId.isNullOrEmpty()) {
                    homeListFragment.currentTooltip = null
                    return
                }
            }
        }
        // Resets and then refreshes the rail's snippet state through the fragment's helper, in
        // this order, before the tap is tracked.
        homeListFragment.snippetHelper.resetSnippetState(homeListFragment.adapter, rvTag)
        homeListFragment.snippetHelper.refreshSnippetState(homeListFragment.adapter, rvTag)
        // Records a "tap" event for the icon data, with the three remaining arguments left null.
        UiKitTracker.trackEvent(data, "tap", null, null, null)

        val clickAction = data?.clickAction
        // A tooltip action is rendered in place, anchored to the tapped icon. Any other action
        // type, including a null click action, goes to the view model's generic handler with the
        // anchor view.
        when (clickAction?.actionData) {
            is TooltipDataType1 -> {
                // The action data is read again with a safe cast because the when subject is a
                // property chain and is not smart-cast. Inside this branch the cast always
                // succeeds.
                val data1 = data?.clickAction?.actionData as? TooltipDataType1
                // Uses the tooltip's own id as the container id and wraps the tooltip under the
                // type key "tooltip_type_1". In the config, only the final flag is set, to false.
                val tooltipDataContainer = ZTooltipDataContainer(
                    data1?.id,
                    ZTooltipGenericData(
                        "tooltip_type_1",
                        data1
                    ),
                    ToolTipConfigData(null, null, null, null, null, null, null, false)
                )
                TooltipManager.showTooltip(
                    homeListFragment.activity,
                    rvTag,
                    anchorView,
                    tooltipDataContainer,
                    SnippetInteractionCallback(homeListFragment, rvTag, this),
                    TooltipManager.ToolTipCallback { _, _, _ -> },
                    homeListFragment
                )
            }

            else -> {
                homeListFragment.viewModel.handleClickAction(data?.clickAction, view = anchorView)
            }
        }
    }

    /**
     * Volume, audio-attribute and silence-skipping changes are received but ignored.
     */
    override fun onVolumeChanged(volume: Float) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {

    }


    override fun onSkipSilenceEnabledChanged(p0: Boolean) {

    }

    /**
     * The playback tracking hooks below are empty, so pauses, plays, sound toggles, lag and errors
     * produce no tracking from this provider.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        bufferedPosition: Long,
        isComplete: Boolean,
        isFullscreen: Boolean
    ) {

    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        duration: Long,
        isComplete: Boolean,
        isFullscreen: Boolean
    ) {

    }

    override fun trackSoundToggle(data: BaseVideoData, isFullscreen: Boolean, position: Long) {

    }

    override fun trackVideoLag(
        data: BaseVideoData,
        duration: Long,
        resolution: String
    ) {

    }

    override fun trackError(data: BaseVideoData) {

    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, rvtag: String?) {
        // Story actions open the stories screen directly. Any other action data falls through to
        // the base click handling.
        val actionData = data?.actionData as? OpenStoryClickActionData
        if (actionData != null) {
            // A vertical story opens only the single piggyback at the action's 1-based position,
            // passed with 1 as the wrapper's second argument. For example, position 3 takes list
            // index 2, and a missing position counts as 1, the first item.
            val piggyback = if (actionData.getOrientation() == "vertical") {
                homeListFragment.getStoryPiggybacks()?.let {
                    val uiDataAtIndex = getItemAt((actionData.getPosition() ?: 1) - 1, it)
                    uiDataAtIndex?.let { item ->
                        ZStoriesPiggybackWrapper(
                            listOf(item),
                            1,
                            actionData.getOrientation()
                        )
                    }

                }
            } else {
                // Other orientations pass the whole piggyback list with a 0-based start index of
                // position minus one. For example, position 3 starts at index 2.
                homeListFragment.getStoryPiggybacks()?.let {
                    ZStoriesPiggybackWrapper(
                        it,
                        (actionData.getPosition() ?: 1) - 1,
                        actionData.getOrientation()
                    )
                }
            }
            // Nothing starts when no wrapper could be built (no piggybacks, or nothing at that
            // index) or when the fragment has no context.
            piggyback?.let {
                homeListFragment.context?.let {
                    ZStoriesActivity.start(
                        it,
                        piggyback,
                        "Foodly"
                    )
                }
            }
        } else {
            handleClickAction(data)
        }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        // The base toggle handling always runs first. Logged-in users then get the bookmark state
        // checked and updated by the view model. Other users are sent to login with an empty
        // second argument, and the view model update is skipped.
        super.onToggleInteracted(data, sourceId)
        if (CommonLib.isLoggedIn()) {
            homeListFragment.viewModel.checkAndUpdateBookmarkState(data, sourceId)
        } else {
            OrderSDK.getInstance().openLogin(homeListFragment.activity!!, "")
        }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        // A story item first shows a loading state on the image matched by the snippet id, then
        // asks the view model for the story details using the action's post body. Other actions
        // keep the base behaviour.
        when (data?.clickAction?.actionData) {
            is OpenStoryClickActionData -> {
                homeListFragment.updateImageStatus(ProgressiveImageView.Status.LOADING, data?.id)
                homeListFragment.viewModel.getZStoryDetails(
                    data?.id,
                    (data?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody
                )
            }

            else -> {
                super.onV2ImageTextSnippetType17ItemClicked(data)
            }
        }

    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        // When the interactive snippet's animation ends, its action data is handled like an
        // ordinary click.
        handleClickAction(data)
    }

    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        buttonState: String?,
        isAutoPlayed: Boolean
    ) {
        // Targets the first interactive snippet in the list. The payload tells its renderer to
        // play the Lottie animation, and nothing happens if no such snippet is present.
        val index = homeListFragment.adapter.items.indexOfFirst { it is InteractiveSnippetDataType1 }
        if (index != -1) {
            homeListFragment.adapter.notifyPayload(
                index, InteractiveSnippetViewRendererType1.SnippetPayload.PlayLottieAnimation()
            )
            // Only auto-played clicks whose default button has a click action rewrite the post
            // body with the current button state. Manual clicks only trigger the animation.
            val action = (if(data == null) {
                null
            } else {
                data.getDefaultButton()?.clickAction
            })
            if (action != null && isAutoPlayed) {
                homeListFragment.viewModel.modifyPostBodyInteractiveSnippetType1(
                    action, buttonState
                )
            }
        }
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        // Sends the head-selected payload to the first interactive snippet, if one exists.
        val index = homeListFragment.adapter.items.indexOfFirst { it is InteractiveSnippetDataType1 }
        if (index != -1) {
            homeListFragment.adapter.notifyPayload(
                index, InteractiveSnippetViewRendererType1.SnippetPayload.HeadSelectedAction()
            )
        }
    }

    /**
     * This setter and the three after it change the first interactive snippet's data object in
     * place without notifying the adapter. The stored value is then there for later reads and
     * binds.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean) {
        val index =
            homeListFragment.adapter.items.indexOfFirst { it is InteractiveSnippetDataType1 }
        if (index != -1) {
            (getItemAt(index, homeListFragment.adapter.items) as? InteractiveSnippetDataType1)?.setAnimationPlayed(played)
        }
    }

    /**
     * Stores the button state string on the first interactive snippet's data.
     */
    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        val index =
            homeListFragment.adapter.items.indexOfFirst { it is InteractiveSnippetDataType1 }
        if (index != -1) {
            (getItemAt(index, homeListFragment.adapter.items) as? InteractiveSnippetDataType1)?.setButtonState(
                state
            )
        }
    }

    /**
     * Stores the fallback flag on the first interactive snippet's data.
     */
    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        val index =
            homeListFragment.adapter.items.indexOfFirst { it is InteractiveSnippetDataType1 }
        if (index != -1) {
            (getItemAt(index, homeListFragment.adapter.items) as? InteractiveSnippetDataType1)?.setFallback(
                isFallback
            )
        }
    }

    /**
     * The pause state is stored through setTranslationEnabled, passing isPaused as it is.
     */
    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        val index =
            homeListFragment.adapter.items.indexOfFirst { it is InteractiveSnippetDataType1 }
        if (index != -1) {
            (getItemAt(index, homeListFragment.adapter.items) as? InteractiveSnippetDataType1)?.setTranslationEnabled(
                isPaused
            )
        }
    }

    /**
     * Sends the tail-selected payload to the first interactive snippet, if one exists.
     */
    override fun interactiveSnippetType1TailRadioButtonClick() {
        val index = homeListFragment.adapter.items.indexOfFirst { it is InteractiveSnippetDataType1 }
        if (index != -1) {
            homeListFragment.adapter.notifyPayload(
                index, InteractiveSnippetViewRendererType1.SnippetPayload.TailSelectedAction()
            )
        }
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        super.onCollapsibleItemClicked(data)
        // Without a snippet identifier on the click action, only the base handling runs.
        val snippetId = data?.clickAction?.getSnippetIdentifier() ?: return
        homeListFragment.apply {
            // The view model's expanded flag for this identifier picks the direction. If not yet
            // expanded, the expanded data is inserted; if expanded, the collapsed layout is
            // restored.
            if (!viewModel.isExpanded(snippetId)) {
                // The button is found by its matching identifier, not by the clicked instance, and
                // is replaced at its own index by the expanded items. For example, a button at 5
                // with three expanded items puts them at positions 5 to 7.
                viewModel.getExpandedData(snippetId)?.let { expandedData ->
                    var item =
                        homeListFragment.adapter
                            .items
                            .firstOrNull { item -> item is ZCollapsibleButtonRendererData && item.clickAction?.getSnippetIdentifier() == snippetId }
                    val collapsibleItem = item as? ZCollapsibleButtonRendererData
                    collapsibleItem?.isExpanded = true
                    item?.let {
                        val index = adapter.items.indexOf(it)
                        adapter.removeItem(it)
                        adapter.addItems(index, expandedData)
                        // Tracking fires only when the button was found and swapped out.
                        viewModel.trackExpandCollapse(
                            true,
                            trackingSource,
                            snippetId
                        )
                    }
                }
            } else {
                viewModel.getCollapsedData(snippetId)?.let {
                    // endIndex is the adapter position of the last item in the collapsed list,
                    // found by equality with the current adapter items.
                    val endIndex = adapter.items.indexOf(it[it.size - 1])
                    var item =
                        homeListFragment.adapter
                            .items
                            .firstOrNull { item -> item is ZCollapsibleButtonRendererData && item.clickAction?.getSnippetIdentifier() == snippetId }
                    val collapsibleItem = item as? ZCollapsibleButtonRendererData
                    collapsibleItem?.isExpanded = false
                    item?.let {
                        // Worked example: the collapsed items end at 4 and the button sits at 9.
                        // Removing the button, then removing 4 items from position 5, drops
                        // positions 5 to 8. The button is then put back at 5, right after the
                        // collapsed group.
                        val index = adapter.items.indexOf(it)
                        adapter.removeItem(it)
                        // Drops the expanded items between the last collapsed item and the button
                        adapter.removeItemRange(endIndex + 1, index - endIndex - 1)
                        adapter.addItems(endIndex + 1, listOf(it))
                        viewModel.trackExpandCollapse(
                            false,
                            trackingSource,
                            snippetId
                        )
                    }
                }
            }
        }
    }

    override fun onHorizontalRVItemInteraction(parentId: String?, item: HorizontalRvData?) {
        // Any interaction with a horizontal rail item passes only the parent id and the fragment's
        // bounce-back manager to the helper. The item itself is not used.
        BounceBackHelper.handleInteraction(
            parentId,
            homeListFragment.getBounceBackManager()
        )
    }

    /**
     * This and every following player listener callback up to onVideoSizeChanged has an empty
     * body. The provider receives player events but reacts to none of them.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {}

    override fun onCues(cues: List<Cue>?) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player?, events: Player.Events?) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {}

    override fun onMetadata(metadata: Metadata?) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException?) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onSeekProcessed() {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onTracksInfoChanged(tracksInfo: TracksInfo?) {}

    override fun onVideoSizeChanged(videoSize: VideoSize?) {}
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalRvData, railContent: View?) {
        super.onHorizontalRailImpression(horizontalRvData, railContent)
        // The base impression handling runs first. Only rails whose list type text equals
        // "MIXED_PILLS", ignoring case, send the filter-rail event.
        if ("MIXED_PILLS".equals(horizontalRvData.getListType().toString(), true)) {
            try {
                // Items that are not pill renderers carrying filter-item data map to null, and
                // their names become empty strings, so the joined string keeps one slot per item.
                // For example, [Veg, non-pill, Rating] becomes "Veg,,Rating".
                val data = horizontalRvData.getHorizontalListItems()?.map { (it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem }
                val allFilterNames = data?.map { it?.textData?.text ?: "" }
                val searchTrackingData = homeListFragment.searchTrackingHelperData()
                val searchId = searchTrackingData?.getSearchId()
                val searchTrackingSid = homeListFragment.searchTrackingHelperData()?.searchSessionId
                val filtersString = allFilterNames?.joinToString(separator = ",")
                // The applied filters are stored in their toString form, whatever type the view
                // model returns.
                val currentlyApplied = homeListFragment.viewModel.getCurrentlyAppliedFilters().toString()
                // Event columns: var1 holds the search id, var2 the search session id and var3 the
                // joined filter names. var5 and var6 hold the current place id and type, var4 and
                // var9 are empty, and var10 holds the applied filters.
                val event = EventTable.Builder().apply {
                    eventName = "FilterRailImpression"
                    var1 = searchId
                    var2 = searchTrackingSid
                    var3 = filtersString
                    var4 = ""
                    var5 = OrderLocationDataManager.getCurrentPlace()?.placeId
                    var6 = OrderLocationDataManager.getCurrentPlace()?.placeType
                    setVar(9, "")
                    setVar(10, currentlyApplied)
                }
                Jumbo.sendEvent(event.build())
            } catch (e: Exception) {
                CommonsLogger.logException(e)
            }
        }
    }

}
