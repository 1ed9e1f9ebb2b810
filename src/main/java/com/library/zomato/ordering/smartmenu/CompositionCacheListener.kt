/*
 * Receives a Lottie composition result and puts it in the 3D helper's composition cache under the
 * URL it was loaded from, including a null result.
 */
package com.library.zomato.ordering.smartmenu

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class CompositionCacheListener(
    private val smartMenu3dViewHelper: SmartMenu3dViewHelper,
    private val url: String
): LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        smartMenu3dViewHelper.lottieCache.lottieCompositionMap[url] = result
    }
}
