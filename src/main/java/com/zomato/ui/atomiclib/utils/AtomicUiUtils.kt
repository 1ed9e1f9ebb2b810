package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** Binding helpers of the kit's snippets. */
object AtomicUiUtils {

    /** The colour of the colour resource [colorRes]. */
    @JvmStatic
    fun resolveResource(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    /** [value] when it is a count (0 or more), else null. */
    @JvmStatic
    fun sanitizeInteger(value: Int?): Int? = value?.takeIf { it >= 0 }

    @JvmStatic
    fun setTextSnippetData(view: TextView?, data: ZTextData?) = ViewUtils2.setTextData(view, data)

    /** Shows [data] at width / [ratio] height. */
    @JvmStatic
    fun bindRatioImage(imageView: ImageView?, data: ImageData?, ratio: Float) {
        if (imageView is ZRoundedImageView) imageView.setImageWithAspectRatio(data, data?.aspectRatio ?: ratio)
        else ViewUtils2.setImageData(imageView, data)
    }

    /** Plays [data]'s animation in [view]; [listener] and [flags] are not read. */
    @JvmStatic
    @JvmOverloads
    fun loadLottieAnimation(view: ZLottieAnimationView?, data: AnimationData?, listener: Any? = null, flags: Int = 0) {
        view?.setAnimationData(data)
    }

    /** Shows [data]'s glyph on [view]; hidden without one. */
    @JvmStatic
    fun setIconData(view: TextView?, data: ZIconData?) = ViewUtils2.setIconData(view, data)

    /** Shows [data] on [view]; with [isMarkdown] its text is read as markdown of [markdownVersion] (1 when not given). */
    @JvmStatic
    @JvmOverloads
    fun setTextData(view: TextView?, data: ZTextData?, isMarkdown: Boolean = false, markdownVersion: Int? = null) {
        ViewUtils2.setTextData(view, data)
        if (isMarkdown && view != null && data?.text != null) {
            view.text = getFormattedText(view.context, data.text.toString(), true, markdownVersion ?: 1)
        }
    }

    /** [dp] in px on this device. */
    @JvmStatic
    fun dpToPx(dp: Number): Int = ViewUtils2.dpToPx(dp)

    /** Scrolls [recyclerView] to [position]. */
    @JvmStatic
    fun scrollToPosition(position: Int, recyclerView: RecyclerView?) = ViewUtils2.scrollToPosition(recyclerView, position)
}
