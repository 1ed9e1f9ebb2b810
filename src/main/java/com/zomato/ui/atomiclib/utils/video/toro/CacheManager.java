package com.zomato.ui.atomiclib.utils.video.toro;

/** Gives a key by which a {@link com.zomato.ui.atomiclib.utils.video.toro.widget.Container} keeps an item's playback state. */
public interface CacheManager {

    Object getKeyForOrder(int order);

    /** The adapter position itself is the key. */
    CacheManager DEFAULT = order -> order;
}
