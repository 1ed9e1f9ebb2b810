/*
 * Gives the V2 bottom sheet the same set of stateless handlers as the GenericBottomSheetVM
 * variant, but each takes a GenericBottomSheetV2VM as its first argument, ahead of the
 * Player.Listener style arguments. No handler has a body, so calling any of them leaves the V2
 * view model and the player as they were, whatever the order of calls.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/**
 * The suppression covers the references to deprecated ExoPlayer classes, such as the track group
 * and selection arrays.
 */
@Suppress("DEPRECATION")
object GenericBottomSheetV2PlayerEvents {
    /**
     * Gets the reporting player and the batch of events it flagged.
     */
    fun onEvents(viewModel: GenericBottomSheetV2VM, player: Player, events: Player.Events) {}

    /**
     * The state value matches one of the Player.STATE_ integers.
     */
    fun onPlaybackStateChanged(viewModel: GenericBottomSheetV2VM, playbackState: Int) {}

    fun onIsLoadingChanged(viewModel: GenericBottomSheetV2VM, isLoading: Boolean) {}

    /**
     * Delivers the new playWhenReady flag along with the playback state at that moment.
     */
    fun onPlayWhenReadyChanged(
        viewModel: GenericBottomSheetV2VM,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
    }

    /**
     * Any suppression reason maps to a Player.PLAYBACK_SUPPRESSION_REASON_ integer.
     */
    fun onPlaybackSuppressionReasonChanged(viewModel: GenericBottomSheetV2VM, reason: Int) {}

    fun onIsPlayingChanged(viewModel: GenericBottomSheetV2VM, isPlaying: Boolean) {}

    /**
     * The mode maps to a Player.REPEAT_MODE_ integer.
     */
    fun onRepeatModeChanged(viewModel: GenericBottomSheetV2VM, repeatMode: Int) {}

    fun onShuffleModeEnabledChanged(viewModel: GenericBottomSheetV2VM, shuffleModeEnabled: Boolean) {}

    fun onPlayerError(viewModel: GenericBottomSheetV2VM, error: PlaybackException) {}

    fun onPlayerErrorChanged(viewModel: GenericBottomSheetV2VM, error: PlaybackException) {}

    /**
     * Both position snapshots are passed, plus a Player.DISCONTINUITY_REASON_ integer.
     */
    fun onPositionDiscontinuity(
        viewModel: GenericBottomSheetV2VM,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    fun onAvailableCommandsChanged(viewModel: GenericBottomSheetV2VM, availableCommands: Player.Commands) {}

    fun onPlaybackParametersChanged(viewModel: GenericBottomSheetV2VM, playbackParameters: PlaybackParameters) {}

    /**
     * The speed argument is a full PlaybackParameters object, not a float.
     */
    fun onPlaybackSpeedChanged(viewModel: GenericBottomSheetV2VM, speed: PlaybackParameters) {}

    /**
     * The seek back, seek forward and maximum seek-to-previous values are all in milliseconds.
     */
    fun onSeekBackIncrementChanged(viewModel: GenericBottomSheetV2VM, seekBackIncrementMs: Long) {}

    fun onSeekForwardIncrementChanged(viewModel: GenericBottomSheetV2VM, seekForwardIncrementMs: Long) {}

    fun onMaxSeekToPreviousPositionChanged(viewModel: GenericBottomSheetV2VM, maxSeekToPreviousPositionMs: Long) {}

    fun onSkipSilenceEnabledChanged(viewModel: GenericBottomSheetV2VM, skipSilenceEnabled: Boolean) {}

    /**
     * The volume float lies between 0 and 1.
     */
    fun onVolumeChanged(viewModel: GenericBottomSheetV2VM, volume: Float) {}

    /**
     * The surface size is passed in pixels as separate width and height integers.
     */
    fun onSurfaceSizeChanged(viewModel: GenericBottomSheetV2VM, width: Int, height: Int) {}

    fun onRenderedFirstFrame(viewModel: GenericBottomSheetV2VM) {}

    fun onVideoSizeChanged(viewModel: GenericBottomSheetV2VM, videoSize: VideoSize) {}

    fun onTrackSelectionParametersChanged(viewModel: GenericBottomSheetV2VM, parameters: TrackSelectionParameters) {}

    fun onAudioAttributesChanged(viewModel: GenericBottomSheetV2VM, attributes: AudioAttributes) {}

    /**
     * A star-projected list, so any cue element type can be passed.
     */
    fun onCues(viewModel: GenericBottomSheetV2VM, cues: List<*>) {}

    fun onMetadata(viewModel: GenericBottomSheetV2VM, metadata: Metadata) {}

    fun onDeviceInfoChanged(viewModel: GenericBottomSheetV2VM, deviceInfo: DeviceInfo) {}

    /**
     * The device volume step comes with a separate muted flag.
     */
    fun onDeviceVolumeChanged(viewModel: GenericBottomSheetV2VM, volume: Int, muted: Boolean) {}

    @Deprecated("")
    fun onTracksChanged(viewModel: GenericBottomSheetV2VM, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    /**
     * The timeline change reason maps to a Player.TIMELINE_CHANGE_REASON_ integer.
     */
    fun onTimelineChanged(viewModel: GenericBottomSheetV2VM, timeline: Timeline, reason: Int) {}

    /**
     * The transition reason maps to a Player.MEDIA_ITEM_TRANSITION_REASON_ integer.
     */
    fun onMediaItemTransition(viewModel: GenericBottomSheetV2VM, mediaItem: MediaItem, reason: Int) {}

    fun onPlaylistMetadataChanged(viewModel: GenericBottomSheetV2VM, playlistMetadata: MediaMetadata) {}

    fun onMediaMetadataChanged(viewModel: GenericBottomSheetV2VM, mediaMetadata: MediaMetadata) {}

    fun onSurfaceChanged(viewModel: GenericBottomSheetV2VM, surfaceType: Int) {}

    @Deprecated("")
    fun onPlayerStateChanged(viewModel: GenericBottomSheetV2VM, playWhenReady: Boolean, playbackState: Int) {}

    @Deprecated("")
    fun onLoadingChanged(viewModel: GenericBottomSheetV2VM, loading: Boolean) {}

    @Deprecated("")
    fun onSeekProcessed(viewModel: GenericBottomSheetV2VM) {}

    @Deprecated("")
    fun onAudioSessionIdChanged(viewModel: GenericBottomSheetV2VM, audioSessionId: Int) {}
}
