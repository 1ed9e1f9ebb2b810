// Stands in for the 3D scene library's view (not served by a registry): a plain view that keeps the nodes added to it; nothing is rendered.
package io.github.sceneview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.github.sceneview.node.ModelNode

open class SceneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val nodes: MutableList<ModelNode> = ArrayList()

    /** Releases the scene (shrunk name i): its nodes are dropped. */
    fun i() {
        nodes.clear()
    }
}
