/*
 * Runs once the time limit expires: it flags the timeout, detaches the failure listener from the
 * owner's current task and, unless loading already finished, reports a TimeoutException.
 */
package androidx.camera.core

import com.application.zomato.tabbed.fragment.LottieFailureListener
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

// Gives up on a Lottie load that did not finish in time and reports the timeout.
class LottieTimeoutRunnable(val timeoutFlag: Ref.BooleanRef, val owner: TabsFragment, val failureListener: LottieFailureListener, val animationView: ZLottieAnimationView?, val loadedFlag: Ref.BooleanRef, val onFailure: (Throwable) -> Unit, val data: AnimationData) : Runnable {
    override fun run() {
        // Set first so that other code sharing this flag can see that the timeout has fired.
        timeoutFlag.element = true
        owner.lottieTask?.removeFailureListener(failureListener)

        animationView?.k()

        // A load that finished before the timeout is not reported as failed; the message carries
        // the animation URL.
        if (!loadedFlag.element) {
            onFailure.invoke(TimeoutException("Lottie timeout " + data.url))
        }
    }
}
