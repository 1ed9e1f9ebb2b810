package com.zomato.gamification.trivia.lobby

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.l_2
import com.airbnb.lottie.p
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

internal class LottieEndListener : l_2 {
    private final val composition: p
    private final val listenerRef: Ref.ObjectRef<*>
    private final val overlay: TriviaLobbyAnimator
    private final val lottieView: ZLottieAnimationView


    constructor(overlay: TriviaLobbyAnimator, lottieView: ZLottieAnimationView, listenerRef: Ref.ObjectRef<*>, composition: p) : super() {
        this.overlay = overlay
        this.lottieView = lottieView
        this.listenerRef = listenerRef
        this.composition = composition
    }

    override fun a() {
        overlay.mainHandler.removeCallbacksAndMessages(null)
        lottieView.k()
        val listener = listenerRef.element as LottieListener<*>?
        if (listener != null) {
            composition.d(listener)
        }
        lottieView.i()
    }


}
