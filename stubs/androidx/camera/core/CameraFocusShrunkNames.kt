// Stand-ins for CameraX's focus types under their shrunk names: f1 the surface-oriented metering point factory,
// t0 a metering point, w a focus-metering action (a_2 its builder, d the auto-cancel time), x its result (a: focused).
package androidx.camera.core

import android.util.Rational

/** Makes points on a preview of [width] x [height] pixels, normalised to 0..1; [a] is its aspect ratio. */
class f1(private val width: Int, private val height: Int) {
    val a: Rational = Rational(width, height)

    fun a(x: Float, y: Float): t0 = t0(x / width, y / height, DEFAULT_SIZE, a)

    companion object {
        const val DEFAULT_SIZE = 0.15f
    }
}

/** A point of the preview, normalised to 0..1, and the share of the preview its metering area covers. */
class t0(val x: Float, val y: Float, val size: Float, val surfaceAspectRatio: Rational?)

/** Focus and meter on [point]; [flags] 1 is auto-focus. */
class w(builder: a_2) {
    val point: t0 = builder.point
    val flags: Int = builder.flags
    val autoCancelMillis: Long = builder.d

    class a_2(val point: t0, val flags: Int) {
        /** Milliseconds before the focus is cancelled; 0 keeps it. */
        var d: Long = 5000L
    }
}

/** How a focus-metering action ended: [a] whether the camera focused. */
class x(val a: Boolean)
