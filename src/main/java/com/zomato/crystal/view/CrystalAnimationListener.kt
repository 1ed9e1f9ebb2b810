package com.zomato.crystal.view

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * The order-tracking sheet's animation loaded ([type] 0: the sheet's header animation): it shows
 * and plays, repeating as [data] asks, unless another animation took its place meanwhile.
 */
class CrystalAnimationListener(
    val fragment: CrystalBottomSheetFragmentV2,
    val data: AnimationData,
    val type: Int
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        val view = fragment.animationView ?: return
        if (fragment.currentAnimationUrl != data.url) return
        view.removeLottieOnCompositionLoadedListener(this)
        data.repeatCount?.let { view.repeatCount = if (it < 0) com.airbnb.lottie.LottieDrawable.INFINITE else it }
        view.visibility = View.VISIBLE
        view.playAnimation()
    }
}
