package com.zomato.reviewsFeed.feedback.data

import java.io.Serializable

/** A tap on the feedback page's photos: the photos picked so far ([list]) and what goes with them to the media picker. */
class PhotoClickEventData(
    val list: ArrayList<*>? = null,
    val extraData: Serializable? = null
) : Serializable
