/*
 * Binds an animated image-and-title header and lets it collapse. setData restores the image's
 * visibility and alpha from the data's currentState, so a rebound view matches the state
 * collapseHeader recorded. collapseHeader writes that state first, then fades the image out.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** Shows an [AnimatedImageTextSnippetDataType1]: its image above its title; [collapseHeader] hides the image. */
class ZAnimatedImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<AnimatedImageTextSnippetDataType1> {

    private var data: AnimatedImageTextSnippetDataType1? = null
    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(item: AnimatedImageTextSnippetDataType1?) {
        data = item
        ViewUtils2.setImageData(imageView, item?.imageData)
        ViewUtils2.setTextData(titleView, ZTextData.create(22, item?.titleData))
        // Stops any fade left running from an earlier item, so its end action cannot hide the new
        // item's image.
        imageView.animate().cancel()
        // Null data counts as expanded.
        val collapsed = item?.currentState == AnimationStates.COLLAPSED_STATE
        imageView.visibility = if (collapsed) View.GONE else View.VISIBLE
        imageView.alpha = if (collapsed) 0f else 1f
    }

    /** Hides the image, leaving the title, and records the collapsed state on the data. */
    fun collapseHeader() {
        // Stored before the fade, so a rebind during the fade already shows the collapsed look.
        data?.currentState = AnimationStates.COLLAPSED_STATE
        // A 200ms fade to transparent, then GONE, so the title moves up into the freed space.
        imageView.animate().alpha(0f).setDuration(200).withEndAction { imageView.visibility = View.GONE }.start()
    }
}
