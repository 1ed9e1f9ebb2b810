// Stands in for the vector and quaternion types of the kotlin-math library (not served by a registry): the members the 3D menu calls.
package dev.romainguy.kotlin.math

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

data class Float3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f) {
    constructor(v: Float) : this(v, v, v)
}

data class Float4(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f, var w: Float = 0f) {
    constructor(v: Float) : this(v, v, v, v)
}

/** A rotation as x, y, z (vector part) and w (scalar part); the identity by default. */
data class Quaternion(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f, var w: Float = 1f) {

    /** The rotation of [other] applied after this one (Hamilton product). */
    operator fun times(other: Quaternion): Quaternion = Quaternion(
        w * other.x + x * other.w + y * other.z - z * other.y,
        w * other.y - x * other.z + y * other.w + z * other.x,
        w * other.z + x * other.y - y * other.x + z * other.w,
        w * other.w - x * other.x - y * other.y - z * other.z
    )

    /** The rotation as Euler angles in degrees: x about X, y about Y, z about Z (shrunk name a). */
    fun a(): Float3 {
        val sinP = (2 * (w * y - z * x)).coerceIn(-1f, 1f)
        return Float3(
            Math.toDegrees(kotlin.math.atan2(2 * (w * x + y * z), 1 - 2 * (x * x + y * y)).toDouble()).toFloat(),
            Math.toDegrees(kotlin.math.asin(sinP).toDouble()).toFloat(),
            Math.toDegrees(kotlin.math.atan2(2 * (w * z + x * y), 1 - 2 * (y * y + z * z)).toDouble()).toFloat()
        )
    }

    companion object {
        /** A turn of [degrees] about [axis] (normalised first). */
        fun fromAxisAngle(axis: Float3, degrees: Float): Quaternion {
            val length = sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z)
            if (length == 0f) return Quaternion()
            val half = Math.toRadians(degrees.toDouble()).toFloat() * 0.5f
            val s = sin(half) / length
            return Quaternion(axis.x * s, axis.y * s, axis.z * s, cos(half))
        }
    }
}
