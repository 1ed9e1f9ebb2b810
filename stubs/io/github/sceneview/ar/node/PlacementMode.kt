// Stands in for the AR scene library's placement modes (not served by a registry).
package io.github.sceneview.ar.node

enum class PlacementMode {
    DISABLED, PLANE_HORIZONTAL, PLANE_VERTICAL, PLANE_HORIZONTAL_AND_VERTICAL, BEST_AVAILABLE, INSTANT
}
