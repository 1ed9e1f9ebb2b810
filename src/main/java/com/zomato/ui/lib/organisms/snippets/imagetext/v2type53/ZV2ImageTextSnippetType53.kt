package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import com.google.android.play.core.appupdate.d_2
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** A banner image whose width follows its height by the image's ratio; a tap runs its click action. */
class ZV2ImageTextSnippetType53 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val imageView = ZRoundedImageView(context).also { addView(it) }

    var currentData: V2ImageTextSnippetDataType53? = null
        private set

    /** Shows the banner's image and hands a tap's click action to the host. */
    fun setData(data: V2ImageTextSnippetDataType53?) {
        currentData = data
        ViewUtils2.setImageData(imageView, data?.imageData)
        setOnClickListener { currentData?.clickAction?.let { d_2.u_2?.handleClickAction(context, it) } }
    }
}
