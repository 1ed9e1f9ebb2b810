// Stand-in (the quick-delivery analytics SDK, not rebuilt): the entry source its events carry.
package com.daldelia.blinkitanalytics.screen.entrysource

/** Which screen the user came into the quick-delivery pages from, as the events report it. */
object EntrySourceManager {

    /** The entry source the events are sent with. */
    @JvmStatic
    var entrySource: String? = null

    /** The screen shown last, as the screens report it. */
    @JvmStatic
    var lastScreen: String? = null

    /** The entry source as it stands now: the screen shown last, else the one already recorded. */
    @JvmStatic
    fun resolveEntrySource(): String? = lastScreen ?: entrySource
}
