package com.zomato.zimageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zomato.commons.helpers.ResourceUtils

/** The app's image loader: fetches an image by url into a view. */
object ZImageLoader {

    /** How loads cache on disk; the application hands in its config at start, Glide's default stands until then. */
    @JvmStatic
    var diskCacheConfig: DiskCacheConfig? = null

    private fun <T> com.bumptech.glide.RequestBuilder<T>.cached() =
        diskCacheConfig?.let { diskCacheStrategy(it.getDiskCacheStrategy()) } ?: this

    /**
     * Shows the image at [url] in [imageView]; [placeholder] stands until it arrives, and stays
     * when the url is empty or the image can't be had.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(imageView).load(url).cached().placeholder(placeholder).error(placeholder).into(imageView)
    }

    /** How an image fades in once it arrives: over [durationMs]. */
    class CrossFadeConfig(val durationMs: Int)

    /** As [loadImage], the image fading in as [crossFadeConfig] says; nothing without a view. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Drawable?, crossFadeConfig: CrossFadeConfig?) {
        imageView ?: return
        var request = Glide.with(imageView).load(url).cached().placeholder(placeholder).error(placeholder)
        crossFadeConfig?.let { request = request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(it.durationMs)) }
        request.into(imageView)
    }

    /** Fetches the image at [url] into the cache ahead of its showing; nothing without an app context. */
    @JvmStatic
    fun precacheImage(url: String?, priority: Int, scaleType: ImageView.ScaleType?, listener: Any?) {
        val context = ResourceUtils.context ?: return
        Glide.with(context).load(url).cached().preload()
    }

    /** The image at [url], fetched and decoded on the calling thread (not the main one); null when it can't be had. */
    @JvmStatic
    fun loadBitmap(url: String?): Bitmap? {
        val context = ResourceUtils.context ?: return null
        return try {
            Glide.with(context).asBitmap().load(url).cached().submit().get()
        } catch (e: Exception) {
            null
        }
    }
}
