// Stands in for the 3D scene library's shrunk per-entity renderable setting (a_2.a); with no renderer it has nothing to set.
package io.github.sceneview.renderable

object a_2 {
    @JvmStatic
    fun a(entity: Int) {
    }
}
