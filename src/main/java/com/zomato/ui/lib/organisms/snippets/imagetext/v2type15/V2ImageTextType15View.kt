package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ViewRunnable
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * An image-text snippet (v2 type 15) whose image cycles through its container's images: each step
 * shows the next image and counts the step, until the container's animation count is played.
 */
class V2ImageTextType15View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var snippetData: V2ImageTextSnippetDataType15? = null
        private set

    private val imageView = ImageView(context).also { addView(it) }
    private val step = ViewRunnable(this, 2)

    fun setData(data: V2ImageTextSnippetDataType15?) {
        removeCallbacks(step)
        snippetData = data
        val container = data?.imageContainer
        if (container == null) {
            ViewUtils2.setImageData(imageView, data?.image)
            return
        }
        showImage(container.images?.getOrNull(container.animationCurrentImagePosition ?: 0), container.animationCurrentImagePosition ?: 0)
        continueImageAnimation()
    }

    /** Shows [image] as the cycle's image at [position]. */
    fun showImage(image: ImageData?, position: Int) {
        snippetData?.imageContainer?.animationCurrentImagePosition = position
        ViewUtils2.setImageData(imageView, image)
    }

    /** Schedules the next step while steps are left to play. */
    fun continueImageAnimation() {
        val container = snippetData?.imageContainer ?: return
        if ((container.images?.size ?: 0) < 2) return
        if ((container.animationPlayedCurrentCount ?: 0) >= (container.animationCount ?: 0)) return
        postDelayed(step, container.animationInterval ?: DEFAULT_INTERVAL_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DEFAULT_INTERVAL_MS = 2000L
    }
}
