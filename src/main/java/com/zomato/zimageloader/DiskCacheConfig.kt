package com.zomato.zimageloader

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * How the image loader caches loaded images on disk.
 */
interface DiskCacheConfig {

    fun getDiskCacheStrategy(): DiskCacheStrategy

    fun clear()
}
