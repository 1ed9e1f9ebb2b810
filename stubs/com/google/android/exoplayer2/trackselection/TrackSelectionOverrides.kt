// Stands in for the track-selection overrides of older ExoPlayer releases (the build's 2.19 keeps
// them as a map in TrackSelectionParameters.overrides): a holds each track group's override (a_2);
// the Builder starts from such a map, a(type) drops the overrides of a track type. An override made from a
// group alone selects all its tracks.
package com.google.android.exoplayer2.trackselection

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.TrackGroup
import com.google.common.collect.ImmutableMap

class TrackSelectionOverrides(overrides: Map<TrackGroup, a_2>) {

    @JvmField
    val a: ImmutableMap<TrackGroup, a_2> = ImmutableMap.copyOf(overrides)

    /** One track group's override. */
    class a_2(@JvmField val override: TrackSelectionOverride) : Bundleable {
        constructor(group: TrackGroup) : this(TrackSelectionOverride(group, (0 until group.length).toList()))

        constructor(group: TrackGroup, tracks: List<Int>) : this(TrackSelectionOverride(group, tracks))

        val type: Int get() = override.type

        override fun toBundle(): Bundle = override.toBundle()
    }

    class Builder(overrides: Map<TrackGroup, a_2>) {
        @JvmField
        val a = HashMap(overrides)

        /** Drops the overrides of the track type [type]. */
        fun a(type: Int): Builder {
            a.values.removeAll { it.type == type }
            return this
        }
    }
}
