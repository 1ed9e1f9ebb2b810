package com.zomato.ui.lib.organisms.snippets.timeline

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Binds the images and expand icons shared by the timeline and crystal snippets. */
object TimelineHelper {

    /**
     * Shows [image] in its container, sized from the image's dp size or [defaultSize] px. An image
     * with an animation url plays it in [animationView] instead of the still image. No image hides
     * the container.
     */
    @JvmStatic
    fun setLeftImage(context: Context, image: ImageData?, animationView: LottieAnimationView?, imageView: ImageView?, container: View?, defaultSize: Int) {
        if (image == null) {
            container?.visibility = View.GONE
            return
        }
        container?.visibility = View.VISIBLE
        val density = context.resources.displayMetrics.density
        val width = image.width?.let { (it * density).toInt() } ?: defaultSize
        val height = image.height?.let { (it * density).toInt() } ?: defaultSize
        val animationUrl = image.animationData?.url
        if (animationView != null && !animationUrl.isNullOrEmpty()) {
            imageView?.visibility = View.GONE
            animationView.visibility = View.VISIBLE
            animationView.layoutParams = animationView.layoutParams?.apply { this.width = width; this.height = height }
            animationView.setAnimationFromUrl(animationUrl)
            animationView.playAnimation()
        } else {
            animationView?.visibility = View.GONE
            imageView?.visibility = View.VISIBLE
            imageView?.layoutParams = imageView?.layoutParams?.apply { this.width = width; this.height = height }
            ViewUtils2.setImageData(imageView, image)
        }
    }

    /** Shows [image] in a square of [size] px, or hides the view without one. */
    @JvmStatic
    fun setRightImage(size: Int, imageView: ImageView?, image: ImageData?) {
        imageView ?: return
        if (image == null) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.layoutParams = imageView.layoutParams?.apply { width = size; height = size }
        ViewUtils2.setImageData(imageView, image)
    }

    /**
     * Shows the icon over the left image, with the gradient behind it, only while there is an
     * image and the icon has a glyph; otherwise both are hidden.
     */
    @JvmStatic
    fun setOverlayIcon(icon: TextView?, image: ImageData?, gradient: View?) {
        val show = image != null && !icon?.text.isNullOrEmpty()
        icon?.visibility = if (show) View.VISIBLE else View.GONE
        gradient?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Turns an expand arrow up when [expanded], down otherwise. */
    @JvmStatic
    fun setExpandedIcon(icon: View?, expanded: Boolean) {
        icon?.rotation = if (expanded) 180f else 0f
    }

    @JvmStatic
    fun updateIconState(icon: View?, expanded: Boolean) = setExpandedIcon(icon, expanded)

    @JvmStatic
    fun updateArrowIcon(icon: View?, expanded: Boolean) = setExpandedIcon(icon, expanded)
}
