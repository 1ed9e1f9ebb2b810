/*
 * Subclasses the Lottie animation view with only the context-and-attributes constructors that
 * layout inflation needs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class ZomatoLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZLottieAnimationView(context, attrs)
