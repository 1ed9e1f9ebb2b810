package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What sharing a menu item sends: the AR share request's body. */
class SharingMetaData(@SerializedName("ar_share_post_body") val arSharePostBody: String? = null) : Serializable
