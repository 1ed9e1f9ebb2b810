// Stands in for the AR scene library's camera frame (not served by a registry): its time in nanoseconds.
package io.github.sceneview.ar.arcore

class ArFrame(val timestamp: Long) {
    /** b: the camera frame itself, whose a is its time in nanoseconds. */
    val b: Frame get() = Frame(timestamp)

    class Frame(val a: Long)
}
