/*
 * Adapts a single View to the ToroPlayable interface: getPlayerView returns it and
 * isPlayableAvailable returns true, while each other method shown throws a RuntimeException. An
 * instance can therefore be handed to code that only needs the view, but any call that drives
 * playback fails at once.
 */
package com.zomato.ui.atomiclib.utils.video.ztorohelper;

import android.view.View;

import androidx.annotation.NonNull;

import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.lang.ref.WeakReference;

/**
 * Playable that only exposes its view; every playback call throws.
 */
public final class PlayableViewStub implements ToroPlayable {

    /**
     * Set once by the constructor and handed back unchanged by getPlayerView; a null given to the
     * constructor is returned as is.
     */
    public final View playerView;

    public PlayableViewStub(View playerView) {
        this.playerView = playerView;
    }

    @Override
    public boolean isPlaying() {
        // Playback state cannot be queried at all, because the throw replaces any boolean answer,
        // so callers must not poll this stub.
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @NonNull
    @Override
    public View getPlayerView() {
        return playerView;
    }

    @Override
    public void initialize(@NonNull WeakReference<Container> container, PlaybackInfo playbackInfo) {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public boolean wantsToPlay() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public int getPlayerOrder() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public void pause() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public void play() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public void release() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public boolean isPlayableAvailable() {
        // Reports the playable as available even though it cannot play, so availability checks
        // pass and the failure surfaces only at the first playback call.
        return true;
    }

    @Override
    public boolean isAttached() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public void attachToContainer(Container container) {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @NonNull
    @Override
    public PlaybackInfo getPlaybackInfo() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }
}
