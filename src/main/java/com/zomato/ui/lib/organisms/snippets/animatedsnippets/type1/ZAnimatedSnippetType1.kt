/*
 * Builds a vertical layout with an animation view above a title text, and fills both from a
 * ZAnimatedSnippetDataType1.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicUiUtils

/** Shows a [ZAnimatedSnippetDataType1]: its animation over its title. */
class ZAnimatedSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The snippet's views: the animation. */
    class Container(val lottieAnimationView: ZLottieAnimationView)

    val snippetContainer = Container(ZLottieAnimationView(context))
    private val titleView = ZTextView(context)

    /**
     * Children are added in this order, so the animation sits above the title.
     */
    init {
        orientation = VERTICAL
        addView(snippetContainer.lottieAnimationView)
        addView(titleView)
    }

    fun setData(data: ZAnimatedSnippetDataType1?) {
        // With null data, the loader gets null animation data and the title text is cleared; the
        // data's background colour and duration are not read here.
        AtomicUiUtils.loadLottieAnimation(snippetContainer.lottieAnimationView, data?.animatedImage?.animationData)
        titleView.text = data?.title?.text
    }
}
