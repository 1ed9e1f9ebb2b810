package com.zomato.android.zcommons.data

import java.io.Serializable

/** A photo picked for upload: where it is, its source type ("TYPE_DEVICE", ...), its id and name. */
data class SelectedPhoto(
    var imageUri: String?,
    var type: String?,
    var photoId: String?,
    var name: String?
) : Serializable
