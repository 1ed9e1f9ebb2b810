// Stands in for a loaded glTF model instance of the Filament renderer (not served by a registry): no renderer runs here, so it only carries its asset.
package com.google.android.filament.gltfio

class FilamentInstance(val asset: Any? = null)
