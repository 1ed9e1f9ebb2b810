// Stands in for the AR scene library's camera scene view (not served by a registry): a plain view; no AR session runs, so no frame arrives unless a caller hands one to onArFrame.
package io.github.sceneview.ar

import android.content.Context
import android.util.AttributeSet
import io.github.sceneview.SceneView
import io.github.sceneview.ar.arcore.ArFrame

class ArSceneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SceneView(context, attrs) {
    var onArFrame: ((ArFrame) -> Unit)? = null

    /** The last camera frame handed to the scene; none until one arrives. */
    var currentFrame: ArFrame? = null
}
