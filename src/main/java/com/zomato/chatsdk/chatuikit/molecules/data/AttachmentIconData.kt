package com.zomato.chatsdk.chatuikit.molecules.data

import java.io.Serializable

/** An attachment icon of the message input: which kind of attachment it opens (image, audio …). */
data class AttachmentIconData(val iconType: String? = null) : Serializable
