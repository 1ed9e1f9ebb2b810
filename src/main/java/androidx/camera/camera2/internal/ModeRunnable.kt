package androidx.camera.camera2.internal

import android.view.animation.AccelerateDecelerateInterpolator
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.views.GoldFabView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.molecules.ZCapsule

/**
 * mode picks the owner type: 0 expects Camera2CameraImpl, 1 GoldFabView, anything else ZCapsule. A
 * mismatched owner throws ClassCastException in run. The secondary constructor always uses mode 2.
 */
class ModeRunnable(val owner: Any, val flag: Boolean, val mode: Int) : Runnable {

    // Constructor used by ZCapsule
    constructor(flag: Boolean, zCapsule: ZCapsule) : this(zCapsule, flag, 2)

    override fun run() {
        // Determine behavior based on the mode
        when (mode) {
            0 -> {
                // Camera2CameraImpl logic
                (owner as Camera2CameraImpl).let {
                    it.mIsActiveResumingMode = flag
                    // tryForceOpenCameraDevice(false) is called only when flag is true and the state
                    // is PENDING_OPEN or REOPENING; the resuming mode is updated in every case.
                    if (flag && (it.mState == Camera2CameraImpl.InternalState.PENDING_OPEN || it.mState == Camera2CameraImpl.InternalState.REOPENING)) {
                        it.tryForceOpenCameraDevice(false)
                    }
                }
            }
            1 -> {
                // GoldFabView logic
                (owner as GoldFabView).let {
                    // flag true slides the fab to 0 and fades it in; false shifts it right by
                    // container width minus twice the page side spacing and fades it out. Example:
                    // width 1080 px, spacing 16 px gives 1048 px.
                    it.fabLayout.animate()
                        .translationX(
                            if (flag) 0f
                            else it.container.width.toFloat() - (ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side) * 2)
                        )
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setDuration(it.animationDuration)
                        .alpha(if (flag) 1.0f else 0.0f)
                        .setListener(GoldFabView.AnimationListener(it, flag))
                        .start()
                }
            }
            else -> {
                // ZCapsule logic
                owner as ZCapsule
            }
        }
    }
}
