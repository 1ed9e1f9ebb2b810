/*
 * Reads the numeric feature flag glide_disk_cache_strategy_id on each call and maps it to a Glide
 * DiskCacheStrategy. clear has no effect.
 */
package com.application.zomato.app

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zomato.zimageloader.DiskCacheConfig

object DiskCacheStrategyProvider : DiskCacheConfig {
    /**
     * Example: the flag's default of 4 gives RESOURCE, while 0 or 9 fall through to AUTOMATIC.
     * ZomatoApp.instance must already be set.
     */
    override fun getDiskCacheStrategy(): DiskCacheStrategy {
        return when (ZomatoApp.instance.zomatoFeatures.glideDiskCacheStrategy) {
            1L -> DiskCacheStrategy.AUTOMATIC
            2L -> DiskCacheStrategy.DATA
            3L -> DiskCacheStrategy.ALL
            4L -> DiskCacheStrategy.RESOURCE
            5L -> DiskCacheStrategy.NONE
            else -> DiskCacheStrategy.AUTOMATIC
        }
    }

    override fun clear() {
    }
}
