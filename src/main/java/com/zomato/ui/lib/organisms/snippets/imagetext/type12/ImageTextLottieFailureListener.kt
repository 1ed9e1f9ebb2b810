/*
 * When a Lottie animation fails to load, hides the animation view and falls back to binding the
 * static image through the holder's bindImage, using the values captured at bind time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.view.View
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.ImageData

class ImageTextLottieFailureListener(
    val holder: ImageTextSnippetType12View.ImageTextSnippetType12Holder,
    val imageData: ImageData?,
    val dataForCrystal: Boolean?
) : LottieListener<Throwable> {
    override fun onResult(throwable: Throwable?) {
        holder.animationView.visibility = View.GONE
        holder.bindImage(imageData, dataForCrystal)
    }
}
