package com.library.zomato.ordering.home.repo;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import java.util.List;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * The feed's video player events, as the interaction providers take them: ExoPlayer's listener
 * and the three callbacks that older ExoPlayer releases also had (the build's 2.19 no longer
 * calls them). The listener's own callbacks are declared again here without ExoPlayer's
 * nullness, so that providers may take their arguments as nullable.
 */
public interface SnippetPlayerListener extends Player.Listener {

    default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    default void onTracksInfoChanged(TracksInfo tracksInfo) {
    }

    default void onSeekProcessed() {
    }

    @Override
    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    default void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    default void onCues(List<Cue> cues) {
    }

    @Override
    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    default void onEvents(Player player, Player.Events events) {
    }

    @Override
    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    default void onMetadata(Metadata metadata) {
    }

    @Override
    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    default void onPlayerError(PlaybackException error) {
    }

    @Override
    default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
    }
}
