/*
 * Serves two unrelated callers through one LottieListener, chosen by type. Type 0 casts obj to the
 * AR helper and obj2 to a URL, and caches the composition result under that URL. Any other type
 * treats the result as a Throwable from a failed load. It logs the error and adjusts the gift card
 * screen's header. The casts throw if obj, obj2 or result do not match what the type expects.
 */
package com.library.zomato.ordering.smartmenu

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.atomiclib.data.image.ImageData
import java.util.concurrent.CancellationException

class MultiResultCallback(
    private val type: Int,
    private val obj: Any?,
    private val obj2: Any?): LottieListener<Any> {
    override fun onResult(result: Any?) {
        when (type) {
            0 -> {
                val smartMenuARViewHelper = obj as SmartMenuARViewHelper
                val url = obj2 as String
                val composition = result as LottieComposition
                smartMenuARViewHelper.lottieCache.lottieCompositionMap[url] = composition
            }
            else -> {
                val imageData = obj as ImageData?
                val giftCardCustomisationFragment = obj2 as GiftCardCustomisationFragment
                val it = result as Throwable
                // Cancellations are not logged, but the header still falls through to the handling
                // below.
                if (it !is CancellationException) {
                    CommonsLogger.logException(it)
                }

                // A null imageData, or one with a null or empty url, hides the header image and
                // overlay and collapses the app bar. Otherwise the image is shown as the header.
                if (!imageData?.url.isNullOrEmpty()) {
                    giftCardCustomisationFragment.setHeaderImage(imageData)
                } else {
                    giftCardCustomisationFragment.headerImage?.visibility = View.GONE
                    giftCardCustomisationFragment.headerOverlay?.visibility = View.GONE
                    giftCardCustomisationFragment.appBarLayout?.setExpanded(false)
                }
            }
        }
    }

}
