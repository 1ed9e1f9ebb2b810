/*
 * Handles a Throwable result from a Lottie composition task by tearing down the animation that was
 * loading and closing the overlay. The constructor chosen sets kind and the view type: a lobby
 * ZLottieAnimationView, or a VSearchBar whose three Lottie views are hidden first. The Throwable
 * itself is never inspected.
 */
package com.zomato.gamification.trivia.lobby

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import kotlin.jvm.internal.Ref

internal class LottieResultListener : LottieListener<Throwable> {
    private final val kind: Int
    private final val composition: LottieTask<LottieComposition>
    private final val closeOverlay: Function0<Unit>
    private final val listenerRef: Ref.ObjectRef<*>
    /**
     * Held as View because it is either a ZLottieAnimationView or a VSearchBar; onResult casts it
     * according to kind.
     */
    private final val view: View


    constructor(composition: LottieTask<LottieComposition>, view: ZLottieAnimationView, closeOverlay: Function0<Unit>, listenerRef: Ref.ObjectRef<*>) : super() {
        kind = 0
        this.closeOverlay = closeOverlay
        this.view = view
        this.listenerRef = listenerRef
        this.composition = composition
    }

    constructor(composition: LottieTask<LottieComposition>, view: VSearchBar, closeOverlay: Function0<Unit>, listenerRef: Ref.ObjectRef<*>) : super() {
        kind = 1
        this.view = view
        this.listenerRef = listenerRef
        this.closeOverlay = closeOverlay
        this.composition = composition
    }

    override fun onResult(t: Throwable?) {
        when (kind) {
            0 -> {
                val lottie = view as ZLottieAnimationView
                // Kind 0 closes the overlay first and then clears the view and the listener, the
                // reverse of kind 1's order.
                closeOverlay()
                lottie.k()
                val listener = listenerRef.element as LottieListener<LottieComposition>?
                if (listener != null) {
                    composition.removeListener(listener)
                }
                return
            }
            else -> {
                val bar = view as VSearchBar
                // The Lottie view, its container and its background are set to GONE, so they take
                // no space in the bar.
                bar.searchLottie.setVisibility(View.GONE)
                bar.searchLottieContainer.setVisibility(View.GONE)
                bar.searchLottieBackground.setVisibility(View.GONE)
                bar.searchLottie.k()
                // A null ref element means no listener is removed from the task.
                val listener = listenerRef.element as LottieListener<LottieComposition>?
                if (listener != null) {
                    composition.removeListener(listener)
                }
                closeOverlay()
                return
            }
        }
    }


}
