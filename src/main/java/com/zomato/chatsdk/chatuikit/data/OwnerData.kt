package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A chat participant as a message or receipt shows them. */
data class OwnerData(
    val ownerType: OwnerType? = null,
    val clientId: Int? = null,
    val userId: String? = null,
    val ownerName: String? = null,
    val ownerDisplayName: TextData? = null,
    val ownerImage: ImageData? = null,
) : Serializable
