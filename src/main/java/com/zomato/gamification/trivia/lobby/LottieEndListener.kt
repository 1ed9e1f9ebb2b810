/*
 * Called through a, it tears down a lobby Lottie animation in a fixed order. It clears every
 * pending message on the animator's main handler, calls k on the view, removes the composition
 * listener stored in the ref and finally calls i on the view.
 */
package com.zomato.gamification.trivia.lobby

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.l_2
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

internal class LottieEndListener : l_2 {
    private final val composition: LottieTask<LottieComposition>
    private final val listenerRef: Ref.ObjectRef<*>
    private final val overlay: TriviaLobbyAnimator
    private final val lottieView: ZLottieAnimationView


    constructor(overlay: TriviaLobbyAnimator, lottieView: ZLottieAnimationView, listenerRef: Ref.ObjectRef<*>, composition: LottieTask<LottieComposition>) : super() {
        this.overlay = overlay
        this.lottieView = lottieView
        this.listenerRef = listenerRef
        this.composition = composition
    }

    override fun a() {
        // These are the same steps as DeferredLobbyAction kind 0, except that the last call goes
        // to the view instead of closing the overlay.
        overlay.mainHandler.removeCallbacksAndMessages(null)
        lottieView.k()
        // The ref is read at call time, so a listener stored after this object was built is still
        // removed.
        val listener = listenerRef.element as LottieListener<LottieComposition>?
        if (listener != null) {
            composition.removeListener(listener)
        }
        lottieView.i()
    }


}
