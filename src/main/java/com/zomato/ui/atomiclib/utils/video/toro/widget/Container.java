/*
 * A RecyclerView that tracks attached children whose holders are ToroPlayable. It initializes them
 * with saved state on attach, saves their state and releases them on detach, and re-runs the
 * selection when scrolling stops. refreshPlayers sends only enabled, willing playables to the
 * PlayerSelector, plays those it picks and pauses the rest. Saved states live in a map keyed by
 * the CacheManager's key for each adapter order, or by the order itself when no manager is set.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.video.toro.CacheManager;
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector;
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list whose attached items that are {@link ToroPlayable} holders are played by the
 * {@link PlayerSelector}'s choice once scrolling stops; the rest are paused. Each item's playback
 * state is kept under its {@link CacheManager} key.
 */
public class Container extends RecyclerView {

    /**
     * This list holds the playables now attached and initialized, each at most once; it is the
     * only set that refreshPlayers plays or pauses.
     */
    private final List<ToroPlayable> attached = new ArrayList<>();
    /**
     * Saved states stay in this map after their items detach, so an item can resume from where it
     * stopped when it attaches again.
     */
    private final Map<Object, PlaybackInfo> infos = new HashMap<>();
    private PlayerSelector playerSelector;
    private CacheManager cacheManager;
    private boolean playbackEnabled = true;

    public Container(@NonNull Context context) {
        this(context, null);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlayerSelector(@Nullable PlayerSelector selector) {
        this.playerSelector = selector;
        // Changing the selector reselects at once. A null selector leaves nothing chosen, so every
        // playing item is paused.
        refreshPlayers();
    }

    public void setCacheManager(@Nullable CacheManager manager) {
        this.cacheManager = manager;
    }

    public boolean isPlaybackEnabled() {
        return playbackEnabled;
    }

    public void setPlaybackEnabled(boolean enabled) {
        this.playbackEnabled = enabled;
        refreshPlayers();
    }

    /** The saved playback state of the item at adapter [order]. */
    @NonNull
    public PlaybackInfo getPlaybackInfo(int order) {
        // Without a CacheManager the boxed order is the key. A missing entry yields a fresh unset
        // PlaybackInfo, not one stored in the map.
        Object key = cacheManager != null ? cacheManager.getKeyForOrder(order) : order;
        PlaybackInfo info = infos.get(key);
        return info != null ? info : new PlaybackInfo();
    }

    public void savePlaybackInfo(int order, @NonNull PlaybackInfo info) {
        Object key = cacheManager != null ? cacheManager.getKeyForOrder(order) : order;
        // A null key from the CacheManager means the state is not kept.
        if (key != null) infos.put(key, info);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayable) {
            ToroPlayable playable = (ToroPlayable) holder;
            // A holder is tracked only when it says its playable is available, and only once, so a
            // repeated attach does not initialize it twice.
            if (playable.isPlayableAvailable() && !attached.contains(playable)) {
                attached.add(playable);
                playable.initialize(new WeakReference<>(this), getPlaybackInfo(playable.getPlayerOrder()));
            }
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        // Only a holder that was being tracked has its state saved and is released, so a playable
        // that was never initialized is left alone.
        if (holder instanceof ToroPlayable && attached.remove(holder)) {
            ToroPlayable playable = (ToroPlayable) holder;
            savePlaybackInfo(playable.getPlayerOrder(), playable.getPlaybackInfo());
            playable.release();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Players are reselected only when scrolling stops, not during the scroll.
        if (state == SCROLL_STATE_IDLE) refreshPlayers();
    }

    /** Plays the selected playables that want to play and pauses every other one. */
    public void refreshPlayers() {
        // With playback disabled no playable becomes a candidate, so every playing item is paused
        // below.
        List<ToroPlayable> candidates = new ArrayList<>();
        for (ToroPlayable p : attached) {
            if (playbackEnabled && p.wantsToPlay()) candidates.add(p);
        }
        // With no selector or no candidates, the chosen set is empty.
        Collection<ToroPlayable> chosen = playerSelector != null && !candidates.isEmpty()
                ? playerSelector.select(this, candidates) : new ArrayList<>();
        // Play and pause are called only on a change of state, so an item that is already playing
        // is not restarted.
        for (ToroPlayable p : attached) {
            if (chosen.contains(p)) {
                if (!p.isPlaying()) p.play();
            } else if (p.isPlaying()) {
                p.pause();
            }
        }
    }
}
