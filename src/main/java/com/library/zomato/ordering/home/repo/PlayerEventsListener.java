package com.library.zomato.ordering.home.repo;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * The player events a feed's video snippets report: ExoPlayer's listener, with the callbacks of the
 * older player the screens were written for (which the player on the build no longer sends).
 */
public interface PlayerEventsListener extends Player.Listener {
    @Deprecated
    default void onSeekProcessed() {}

    @Deprecated
    default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    default void onTracksInfoChanged(TracksInfo tracksInfo) {}
}
