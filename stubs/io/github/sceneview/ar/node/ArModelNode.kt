// Stands in for the AR scene library's anchored model node (not served by a registry), with the shrunk member names its callers set; no AR session runs.
package io.github.sceneview.ar.node

import io.github.sceneview.node.ModelNode

class ArModelNode(val placementMode: PlacementMode = PlacementMode.BEST_AVAILABLE, val followHitPosition: Boolean = true) : ModelNode() {
    var I0: Boolean = true
    var P0: Boolean = false
    var J0: Boolean = true
    var K0: Boolean = true
    var Y: Boolean = true
    var G0: (() -> Unit)? = null
    var U0: (() -> Unit)? = null
    /** Called once the model is loaded. */
    var w: (() -> Unit)? = null
    /** k0: the anchor the node is placed at; f0 sets it. */
    var k0: Anchor? = null
    fun f0(anchor: Anchor?) {
        k0 = anchor
    }
    /** Q0: the last hit of the camera's ray on a surface, where the node would be placed. */
    var Q0: Any? = null

    /** A place fixed in the real world that a node stays at until it is detached. */
    class Anchor {
        var isDetached = false
            private set

        fun detach() {
            isDetached = true
        }
    }

    override fun onLoaded() {
        super.onLoaded()
        w?.invoke()
    }
}
