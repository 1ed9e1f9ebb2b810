// Stands in for the shrunk deferred step (b_2) the location screens post: kind 25 runs the picker's step once the
// keyboard has gone; kind 23 points out an address row's share button; kind 12 watches a Firestore channel's
// connectivity again (the merged PostedTaskRunnable, case 13, posts it on the call provider's queue); kind 3 applies a Camera2 interop
// control's pending capture-request options (its updateConfig, private in the served CameraX, reached reflectively).
package androidx.asynclayoutinflater.view

import androidx.camera.camera2.internal.call
import androidx.camera.camera2.interop.Camera2CameraControl
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder

class b_2(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            25 -> (arg as Runnable).run()
            12 -> (target as com.google.firebase.firestore.remote.m).a(arg as io.grpc.ManagedChannel)
            3 -> Camera2CameraControl::class.java.call("updateConfig", target, arg)
            23 -> {
                val button = (arg as UserAddressViewHolder).shareButton
                button.animate().scaleX(1.3f).scaleY(1.3f).setDuration(300).withEndAction {
                    button.animate().scaleX(1f).scaleY(1f).setDuration(300)
                }
            }
            else -> throw IllegalArgumentException("b_2: no step of kind $kind")
        }
    }
}
