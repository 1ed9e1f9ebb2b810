// Stands in for ExoPlayer's progressive media extractor under its shrunk name (z) and its factory (z.a_2, d creates one); MediaParserExtractorAdapter() makes the served MediaParser adapter one.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.analytics.PlayerId

interface z : ProgressiveMediaExtractor {
    interface a_2 {
        fun d(): z
    }
}

/** The served MediaParser adapter for no particular player, as a [z]. */
fun MediaParserExtractorAdapter(): z =
    object : z, ProgressiveMediaExtractor by MediaParserExtractorAdapter(PlayerId.UNSET) {}
