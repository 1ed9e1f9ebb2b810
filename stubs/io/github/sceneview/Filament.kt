// Stands in for the 3D scene library's shrunk holder of Filament loaders (a_2.a the asset loader, a_2.f the resource loader); the library is not served by a registry.
package io.github.sceneview

import com.google.android.filament.gltfio.AssetLoader
import com.google.android.filament.gltfio.ResourceLoader

object a_2 {
    private val assetLoader = AssetLoader()
    private val resourceLoader = ResourceLoader()

    @JvmStatic
    fun a(): AssetLoader? = assetLoader

    @JvmStatic
    fun f(): ResourceLoader = resourceLoader
}
