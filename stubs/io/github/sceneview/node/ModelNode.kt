// Stands in for the 3D scene library's model node (not served by a registry), with the shrunk member names its callers set: no model is drawn, the node keeps its transform and settings.
package io.github.sceneview.node

import android.os.Handler
import android.os.Looper
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import io.github.sceneview.SceneView

open class ModelNode {
    var scale: Float3 = Float3(1f)
    /** Position. */
    var g: Float3? = null
    /** Rotation. */
    var F: Quaternion = Quaternion()
    /** Smallest and largest editable scale. */
    var n: Float = 0.1f
    var o: Float = 10f
    /** Editing switches (position, rotation, scale). */
    var j: Boolean = true
    var l: Boolean = true
    var m: Boolean = true
    /** Called once the model is loaded. */
    var x: (() -> Unit)? = null
    private var modelUrl: String? = null
    private var centerOrigin: Float3? = null

    companion object {
        /**
         * Starts loading the glTF model at [url] centred on [centerOrigin]. With no renderer nothing
         * is decoded: the load completes on the main thread's next turn, after the caller has set
         * its callbacks.
         */
        @JvmStatic
        fun a0(node: ModelNode, url: String?, centerOrigin: Float3?) {
            node.modelUrl = url
            node.centerOrigin = centerOrigin
            Handler(Looper.getMainLooper()).post { node.onLoaded() }
        }
    }

    protected open fun onLoaded() {
        x?.invoke()
    }
}

object b_2 {
    object a_2 {
        /** Adds [node] to [sceneView]'s scene. */
        @JvmStatic
        fun a(sceneView: SceneView, node: ModelNode) {
            sceneView.nodes.add(node)
        }
    }
}
