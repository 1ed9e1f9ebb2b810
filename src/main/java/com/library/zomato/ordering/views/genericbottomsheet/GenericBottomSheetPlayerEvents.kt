/*
 * Holds stateless handlers named after ExoPlayer's Player.Listener callbacks. Each handler takes a
 * GenericBottomSheetVM first, followed by the callback's own arguments. Every body is empty, so a
 * call changes neither the view model nor the player, and the handlers can be called in any order.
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
 * Lets the deprecated ExoPlayer types, such as TrackGroupArray and TrackSelectionArray, be named
 * here without warnings.
 */
@Suppress("DEPRECATION")
object GenericBottomSheetPlayerEvents {
    /**
     * Receives the player itself together with the set of events it reported.
     */
    fun onEvents(viewModel: GenericBottomSheetVM, player: Player, events: Player.Events) {}

    /**
     * playbackState is one of ExoPlayer's Player.STATE_ integer constants (idle, buffering, ready,
     * ended).
     */
    fun onPlaybackStateChanged(viewModel: GenericBottomSheetVM, playbackState: Int) {}

    fun onIsLoadingChanged(viewModel: GenericBottomSheetVM, isLoading: Boolean) {}

    /**
     * playWhenReady arrives together with the current playback state.
     */
    fun onPlayWhenReadyChanged(
        viewModel: GenericBottomSheetVM,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
    }

    /**
     * reason is one of Player's PLAYBACK_SUPPRESSION_REASON_ integer constants.
     */
    fun onPlaybackSuppressionReasonChanged(viewModel: GenericBottomSheetVM, reason: Int) {}

    fun onIsPlayingChanged(viewModel: GenericBottomSheetVM, isPlaying: Boolean) {}

    /**
     * repeatMode is one of Player's REPEAT_MODE_ integer constants.
     */
    fun onRepeatModeChanged(viewModel: GenericBottomSheetVM, repeatMode: Int) {}

    fun onShuffleModeEnabledChanged(viewModel: GenericBottomSheetVM, shuffleModeEnabled: Boolean) {}

    fun onPlayerError(viewModel: GenericBottomSheetVM, error: PlaybackException) {}

    fun onPlayerErrorChanged(viewModel: GenericBottomSheetVM, error: PlaybackException) {}

    /**
     * Gets the positions before and after the jump; reason is one of Player's
     * DISCONTINUITY_REASON_ constants.
     */
    fun onPositionDiscontinuity(
        viewModel: GenericBottomSheetVM,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    fun onAvailableCommandsChanged(viewModel: GenericBottomSheetVM, availableCommands: Player.Commands) {}

    fun onPlaybackParametersChanged(viewModel: GenericBottomSheetVM, playbackParameters: PlaybackParameters) {}

    /**
     * Takes a whole PlaybackParameters, the same type that onPlaybackParametersChanged receives,
     * rather than a bare speed value.
     */
    fun onPlaybackSpeedChanged(viewModel: GenericBottomSheetVM, speed: PlaybackParameters) {}

    /**
     * The increment is given in milliseconds, as are the two seek values that follow.
     */
    fun onSeekBackIncrementChanged(viewModel: GenericBottomSheetVM, seekBackIncrementMs: Long) {}

    fun onSeekForwardIncrementChanged(viewModel: GenericBottomSheetVM, seekForwardIncrementMs: Long) {}

    fun onMaxSeekToPreviousPositionChanged(viewModel: GenericBottomSheetVM, maxSeekToPreviousPositionMs: Long) {}

    fun onSkipSilenceEnabledChanged(viewModel: GenericBottomSheetVM, skipSilenceEnabled: Boolean) {}

    /**
     * The player volume is a float in the range 0 to 1.
     */
    fun onVolumeChanged(viewModel: GenericBottomSheetVM, volume: Float) {}

    /**
     * The width and height of the output surface are given in pixels.
     */
    fun onSurfaceSizeChanged(viewModel: GenericBottomSheetVM, width: Int, height: Int) {}

    fun onRenderedFirstFrame(viewModel: GenericBottomSheetVM) {}

    fun onVideoSizeChanged(viewModel: GenericBottomSheetVM, videoSize: VideoSize) {}

    fun onTrackSelectionParametersChanged(viewModel: GenericBottomSheetVM, parameters: TrackSelectionParameters) {}

    fun onAudioAttributesChanged(viewModel: GenericBottomSheetVM, attributes: AudioAttributes) {}

    /**
     * List<*> accepts a list of any element type, so this signature names no cue class.
     */
    fun onCues(viewModel: GenericBottomSheetVM, cues: List<*>) {}

    fun onMetadata(viewModel: GenericBottomSheetVM, metadata: Metadata) {}

    fun onDeviceInfoChanged(viewModel: GenericBottomSheetVM, deviceInfo: DeviceInfo) {}

    /**
     * The device volume is an integer step, paired with a mute flag.
     */
    fun onDeviceVolumeChanged(viewModel: GenericBottomSheetVM, volume: Int, muted: Boolean) {}

    @Deprecated("")
    fun onTracksChanged(viewModel: GenericBottomSheetVM, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    /**
     * reason is one of Player's TIMELINE_CHANGE_REASON_ constants.
     */
    fun onTimelineChanged(viewModel: GenericBottomSheetVM, timeline: Timeline, reason: Int) {}

    /**
     * reason is one of Player's MEDIA_ITEM_TRANSITION_REASON_ constants.
     */
    fun onMediaItemTransition(viewModel: GenericBottomSheetVM, mediaItem: MediaItem, reason: Int) {}

    fun onPlaylistMetadataChanged(viewModel: GenericBottomSheetVM, playlistMetadata: MediaMetadata) {}

    fun onMediaMetadataChanged(viewModel: GenericBottomSheetVM, mediaMetadata: MediaMetadata) {}

    fun onSurfaceChanged(viewModel: GenericBottomSheetVM, surfaceType: Int) {}

    @Deprecated("")
    fun onPlayerStateChanged(viewModel: GenericBottomSheetVM, playWhenReady: Boolean, playbackState: Int) {}

    @Deprecated("")
    fun onLoadingChanged(viewModel: GenericBottomSheetVM, loading: Boolean) {}

    @Deprecated("")
    fun onSeekProcessed(viewModel: GenericBottomSheetVM) {}

    @Deprecated("")
    fun onAudioSessionIdChanged(viewModel: GenericBottomSheetVM, audioSessionId: Int) {}
}
