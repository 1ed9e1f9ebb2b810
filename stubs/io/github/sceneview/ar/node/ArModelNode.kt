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

    override fun onLoaded() {
        super.onLoaded()
        w?.invoke()
    }
}
