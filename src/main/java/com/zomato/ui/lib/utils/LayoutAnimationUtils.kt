package com.zomato.ui.lib.utils

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import androidx.annotation.AnimRes
import androidx.recyclerview.widget.RecyclerView

object LayoutAnimationUtils {

    /** The rows slide in from the right when the new tab lies after the old one, else from the left. */
    @JvmStatic
    fun getTabSwitchAnimation(fromRight: Boolean): LayoutAnimationController {
        val from = if (fromRight) 1f else -1f
        val slide = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        ).apply { duration = 300 }
        return LayoutAnimationController(slide, 0.1f)
    }

    @JvmStatic
    fun applyLayoutAnimation(@AnimRes animRes: Int, recyclerView: RecyclerView) {
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
    }
}
