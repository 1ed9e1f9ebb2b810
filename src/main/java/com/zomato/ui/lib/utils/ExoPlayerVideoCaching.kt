package com.zomato.ui.lib.utils

import com.google.android.exoplayer2.upstream.cache.CacheWriter

/** Video pre-caching: the listener, when one is set, is told of each cached chunk's progress. */
object ExoPlayerVideoCaching {
    @JvmStatic
    var progressListener: CacheWriter.ProgressListener? = null
}
