/*
 * Every method here has an empty default body, so an implementing class compiles without
 * overriding any of them and gets only the events it writes a body for. SnippetInteractionProvider
 * implements this interface and overrides none of these methods. No state is kept here, and
 * nothing here registers with a player.
 */
package com.library.zomato.ordering.home.repo;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import java.util.List;

/**
 * The feed's video player events, as the interaction providers take them: the callbacks of
 * ExoPlayer's Player.Listener, with those that older ExoPlayer releases also had. They are
 * declared here, outside ExoPlayer's non-null package, so that a provider may take the arguments
 * as nullable or not. Each does nothing unless a provider acts on it.
 */
public interface PlayerEventsListener {

    /**
     * In ExoPlayer this reports together the events that also arrived one by one through the
     * callbacks below, so a provider acting in both places would handle each change twice.
     */
    default void onEvents(Player player, Player.Events events) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    /**
     * This is the older form of onTracksInfoChanged. It still carries the groups and selections as
     * separate arrays.
     */
    default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    default void onTracksInfoChanged(TracksInfo tracksInfo) {}

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onIsLoadingChanged(boolean isLoading) {}

    /**
     * This is the older name of onIsLoadingChanged, with the same flag.
     */
    default void onLoadingChanged(boolean isLoading) {}

    default void onAvailableCommandsChanged(Player.Commands availableCommands) {}

    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    /**
     * This older callback combines what onPlaybackStateChanged and onPlayWhenReadyChanged report
     * separately, but without the reason for the change.
     */
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    /**
     * In ExoPlayer this one carries a non-null error.
     */
    default void onPlayerError(PlaybackException error) {}

    /**
     * Unlike onPlayerError, ExoPlayer may pass null here when an error is cleared, so a provider
     * overriding it should take the argument as nullable.
     */
    default void onPlayerErrorChanged(PlaybackException error) {}

    /**
     * This is the older single-argument form. It gives only the reason and not the positions
     * before and after the jump.
     */
    default void onPositionDiscontinuity(int reason) {}

    default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

    default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

    default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

    /**
     * This is an older callback with no arguments. ExoPlayer's later listener has no direct
     * counterpart.
     */
    default void onSeekProcessed() {}

    default void onAudioSessionIdChanged(int audioSessionId) {}

    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

    default void onVolumeChanged(float volume) {}

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onVideoSizeChanged(VideoSize videoSize) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onRenderedFirstFrame() {}

    /**
     * The list may be empty when no cue is shown.
     */
    default void onCues(List<Cue> cues) {}

    default void onMetadata(Metadata metadata) {}
}
