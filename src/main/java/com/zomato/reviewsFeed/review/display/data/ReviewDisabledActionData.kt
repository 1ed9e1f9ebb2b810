package com.zomato.reviewsFeed.review.display.data

import java.io.Serializable

/** The action of a disabled control: tapping it shows [disabledString] instead of acting. */
class ReviewDisabledActionData(val disabledString: String?) : Serializable
