// Stands in for the 3D scene library's shrunk helper (b_2.b) listing an instance's renderable entities; with no renderer there are none.
package io.github.sceneview.model

import com.google.android.filament.gltfio.FilamentInstance

object b_2 {
    @JvmStatic
    fun b(instance: FilamentInstance): IntArray = IntArray(0)
}
