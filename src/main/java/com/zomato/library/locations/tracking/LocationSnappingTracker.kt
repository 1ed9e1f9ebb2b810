package com.zomato.library.locations.tracking

/**
 * Holds the outcome of the last GPS snapping attempt for the location events. Analytics are not
 * sent from this build: the track calls are plain stand-ins.
 */
object LocationSnappingTracker {

    /** Where the snapped fix landed (none on a failed snap) and how long snapping could take. */
    data class SnappedLocConfig(
        val lat: Double? = null,
        val lng: Double? = null,
        val accuracy: Float? = null,
        val time: Long
    )

    @Volatile
    var snappedLocConfig: SnappedLocConfig? = null

    fun trackSnappingSkipped() {}
}
