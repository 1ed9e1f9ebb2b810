/*
 * Turns drags on the 3D model into rotations and decides, when a drag ends, whether it was a
 * fling. onGestureUpdated rotates the model node's quaternion F by the pointer's movement since
 * the previous event, read from and then written back to the shared lastX/lastY refs. Vertical
 * movement pitches the model about a horizontal axis built from the helper's rotationAngle.
 * Horizontal movement yaws it about Y and updates rotationAngle, so pitch follows the current yaw.
 * onGestureEnded measures the whole drag from initialX and, when it passes the helper's limits,
 * stores the fling values and sets flingDetected for the helper to act on.
 */
package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.smartmenu.gesture.GestureEvent
import com.library.zomato.ordering.smartmenu.gesture.MoveGestureEvent
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

class ModelGestureListener(
    private val smartMenu3dViewHelper: SmartMenu3dViewHelper,
    private val initialX: Float,
    private val lastX: Ref.FloatRef,
    private val lastY: Ref.FloatRef
) : GestureEvent.GestureChangeListener {
    override fun onGestureEnded(gesture: GestureEvent) {
        gesture as MoveGestureEvent
        val location = gesture.position.values[0]
        smartMenu3dViewHelper.modelNode?.let {
            // Signed speed of the whole drag: moving 300 px over a gesture lasting 150 time units
            // gives 2.
            val sign: Float = (location - initialX) / (gesture.endTime - gesture.startTime)
            // A fling needs enough distance, enough speed, and an implied duration within the
            // limit: 300 / 2 = 150 must not exceed maxFlingDuration.
            if (abs(location - initialX) >= smartMenu3dViewHelper.minFlingDistance
                && abs(sign) >= smartMenu3dViewHelper.minFlingVelocity
                && abs(location - initialX) / abs(sign) <= smartMenu3dViewHelper.maxFlingDuration) {
                // ceil rounds toward positive infinity, so 2.3 becomes 3 but -2.5 becomes -2.
                smartMenu3dViewHelper.flingVelocity = ceil(sign.toDouble()).toFloat()
                smartMenu3dViewHelper.flingDistance = location - initialX
                // The stored distance is stretched by 1.8, so a 300 px drag is stored as 540.
                smartMenu3dViewHelper.flingDistance *= 1.8f
                // Speeds above maxBoostVelocity use base 1.1, others base 1.3. With flingVelocity
                // 2, the spin angle is 1.3² / 2 × 360 = 304.2, or 217.8 with base 1.1.
                if (abs(sign) < smartMenu3dViewHelper.minFlingVelocity || abs(sign) > smartMenu3dViewHelper.maxBoostVelocity)
                    smartMenu3dViewHelper.spinAngle = 1.1f.pow(abs(smartMenu3dViewHelper.flingVelocity)) / 2 * 360f
                else
                    smartMenu3dViewHelper.spinAngle = 1.3f.pow(abs(smartMenu3dViewHelper.flingVelocity)) / 2 * 360f
                smartMenu3dViewHelper.flingDetected = true
            }
        }
    }

    override fun onGestureUpdated(gesture: GestureEvent) {
        gesture as MoveGestureEvent
        val currentX = lastX.element
        val currentY = lastY.element
        smartMenu3dViewHelper.modelNode?.apply {
            val deltaX = gesture.position.values[0] - currentX
            val deltaY = gesture.position.values[1] - currentY

            // Only vertical moves of more than 2 px since the last event pitch the model.
            if ((deltaY > 0f && deltaY > 2f) || (deltaY < 0f && deltaY < -2f)) {
                val startQuaternion = this.F
                // The axis turns with rotationAngle: 0 gives (1, 0, 0), and 90 gives (0, 0, -1).
                val axisPitch = Float3(
                    cos(
                        Math.toRadians(smartMenu3dViewHelper.rotationAngle.toDouble())
                    ).toFloat()
                    ,
                    0f,
                    -sin(
                        Math.toRadians(smartMenu3dViewHelper.rotationAngle.toDouble())
                    ).toFloat()
                )

                // The pitch is deltaY / 10, so a 20 px move pitches by 2.
                val rotationPitch = Quaternion.fromAxisAngle(axisPitch, deltaY / 10)
                val result = startQuaternion * rotationPitch
                // The pitched rotation is kept only if its a() components fall in range. When
                // a().z is in (-90, 90], a().x must lie in [0, 90]; otherwise a().x must lie in
                // [90, 180]. A rejected step leaves F unchanged.
                if (result.a().z > 0f && result.a().z <= 90f) {
                    if (0f <= result.a().x && result.a().x <= 90f)
                        this.F = result
                } else if (result.a().z > 90f && result.a().z <= 180f) {
                    if (
                        0f <= (180 - result.a().x) && (180 - result.a().x) <= 90f)
                        this.F = result
                } else if (result.a().z > -90f && result.a().z <= 0f) {
                    if (
                        0f <= result.a().x && result.a().x <= 90f
                    )
                        this.F = result
                } else {
                    if (
                        0f <= (180 - result.a().x) && (180 - result.a().x) <= 90f
                    )
                        this.F = result
                }
            }

            // ---- Horizontal rotation (Y-axis) ----
            if (deltaX > 0f && deltaX > 1f || deltaX < 0f && deltaX < -1f) {
                // Yaw applies only to horizontal moves of more than 1 px; the amount is deltaX /
                // 8, so 16 px yaws by 2.
                val startQuaternion = this.F
                val axisYaw = Float3(0f, 1f, 0f)
                val amount = deltaX / 8

                val rotationYaw = Quaternion.fromAxisAngle(axisYaw, amount)
                val result = startQuaternion * rotationYaw
                this.F = result
                // Kotlin's mod takes the divisor's sign. An amount of 2 lowers rotationAngle by 2,
                // while -2 mod 360 is 358, so a leftward 16 px move lowers it by 358.
                smartMenu3dViewHelper.rotationAngle = smartMenu3dViewHelper.rotationAngle + -(amount.mod(360f))
            }
        }

        // The last position advances on every update, even when no rotation was applied, so the 1
        // px and 2 px thresholds apply per event, not cumulatively.
        val location = gesture.position.values
        lastX.element = location[0]
        lastY.element = location[1]
    }
}
