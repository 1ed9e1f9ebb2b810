/*
 * Strategy by which a Container picks, from its playables that want to play, the ones to play.
 */
package com.zomato.ui.atomiclib.utils.video.toro;

import androidx.annotation.NonNull;

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.util.Collection;
import java.util.List;

/** Picks which of a container's playables play. */
public interface PlayerSelector {

    /**
     * Container calls this only with a non-empty list, and pauses every attached playable that is
     * left out of the result.
     */
    @NonNull
    Collection<ToroPlayable> select(@NonNull Container container, @NonNull List<ToroPlayable> items);
}
