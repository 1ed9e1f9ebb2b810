/*
 * Implements l_2 so that its a() callback posts UiActionRunnable(smartMenuARViewHelper, 4) on that
 * helper's lottieHandler after a 20 ms delay.
 */
package com.library.zomato.ordering.smartmenu

import com.airbnb.lottie.l_2
import com.library.zomato.ordering.menucart.gold.views.UiActionRunnable

class AnimationEndListener(private val smartMenuARViewHelper: SmartMenuARViewHelper) : l_2 {
    override fun a() {
        smartMenuARViewHelper.lottieHandler.postDelayed(UiActionRunnable(smartMenuARViewHelper, 4), 20)
    }
}
