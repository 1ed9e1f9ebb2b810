// Stands in for the Filament renderer's glTF types (not served by a registry): no renderer runs here, so an asset only keeps the bytes it was made from.
package com.google.android.filament.gltfio

import java.nio.ByteBuffer

class FilamentInstance(val asset: FilamentAsset)

class FilamentAsset(val source: ByteBuffer) {
    val instance: FilamentInstance = FilamentInstance(this)
    var destroyed: Boolean = false
        internal set
}

class AssetLoader {
    fun createAsset(buffer: ByteBuffer): FilamentAsset = FilamentAsset(buffer)

    fun destroyAsset(asset: FilamentAsset) {
        asset.destroyed = true
    }
}

/** Loads an asset's textures and buffers; with no renderer there is nothing to load. */
class ResourceLoader {
    fun loadResources(asset: FilamentAsset) {
    }
}
