/*
 * Recolours and rescales the snackbar's text switcher around an animation. When the animation
 * starts, every child TextView takes the start colour. When it ends, they take the end colour and
 * the switcher's scale returns to 1.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The snackbar's text grows in its start colour and, once grown, takes its end colour and its
 * own size again.
 */
class TextScaleAnimatorListener(
    private val snackbar: SnackbarSnippetType4,
    private val startTextColorData: ColorData?,
    private val endTextColorData: ColorData?,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) = setTextColor(startTextColorData)

    override fun onAnimationEnd(animation: Animator) {
        setTextColor(endTextColorData)
        snackbar.textSwitcher?.apply {
            // This undoes any scale the animation left behind, so later text switches show at full
            // size.
            scaleX = 1f
            scaleY = 1f
        }
    }

    private fun setTextColor(colorData: ColorData?) {
        val switcher = snackbar.textSwitcher ?: return
        // If the switcher is null or the colour data resolves to no colour, the text keeps its
        // current colour.
        val color = ViewUtils2.getColorFromData(switcher.context, colorData) ?: return
        for (i in 0 until switcher.childCount) (switcher.getChildAt(i) as? TextView)?.setTextColor(color)
    }
}
