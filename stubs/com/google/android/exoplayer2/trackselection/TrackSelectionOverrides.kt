// Stands in for the track-selection overrides of older ExoPlayer releases (the build's 2.19 keeps
// them as a map in TrackSelectionParameters.overrides): a holds each track group's override (a_2);
// the Builder starts from such a map, a(type) drops the overrides of a track type.
package com.google.android.exoplayer2.trackselection

import com.google.android.exoplayer2.source.l0
import com.google.common.collect.ImmutableMap

class TrackSelectionOverrides(overrides: Map<l0, a_2>) {

    @JvmField
    val a: ImmutableMap<l0, a_2> = ImmutableMap.copyOf(overrides)

    /** One track group's override. */
    class a_2(@JvmField val override: TrackSelectionOverride) {
        val type: Int get() = override.type
    }

    class Builder(overrides: Map<l0, a_2>) {
        @JvmField
        val a = HashMap(overrides)

        /** Drops the overrides of the track type [type]. */
        fun a(type: Int): Builder {
            a.values.removeAll { it.type == type }
            return this
        }
    }
}
