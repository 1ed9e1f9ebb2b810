package com.application.zomato.tabbed.fragment

import com.airbnb.lottie.LottieListener

/** Reports a failed load of the tab's Lottie animation to [onFailure]. */
class LottieFailureListener(private val onFailure: (Throwable) -> Unit) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        onFailure(result)
    }
}
