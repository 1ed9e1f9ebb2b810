// Stands in for TracksInfo of ExoPlayer 2.16 and 2.17: the tracks of the current media, which the
// 2.19 release on the build replaced with Tracks. Listeners written for the older player name it.
package com.google.android.exoplayer2;

public final class TracksInfo {
    private final Tracks tracks;

    public TracksInfo(Tracks tracks) {
        this.tracks = tracks;
    }

    public Tracks getTracks() {
        return tracks;
    }
}
