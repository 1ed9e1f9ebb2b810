package com.application.zomato.user.profile.model

import java.io.Serializable

/** A photo row of a user's or restaurant's feed, handed back when the photo is tapped. */
open class FeedPhotoItemRvData : Serializable
