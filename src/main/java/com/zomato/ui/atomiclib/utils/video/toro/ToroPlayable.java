/*
 * Contract between a list item and Container. On attach the container calls initialize with a weak
 * reference to itself and the item's saved state. It calls play and pause as its selection
 * changes, and on detach it saves getPlaybackInfo before calling release.
 */
package com.zomato.ui.atomiclib.utils.video.toro;

import android.view.View;

import androidx.annotation.NonNull;

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.lang.ref.WeakReference;

/** A list item that can play media inside a {@link Container}. */
public interface ToroPlayable {

    @NonNull
    View getPlayerView();

    @NonNull
    PlaybackInfo getPlaybackInfo();

    void initialize(@NonNull WeakReference<Container> container, PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    boolean wantsToPlay();

    /**
     * The adapter order under which Container saves and looks up this item's playback state.
     */
    int getPlayerOrder();

    boolean isPlayableAvailable();

    boolean isAttached();

    void attachToContainer(Container container);
}
