package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import java.io.Serializable

/** A rating snippet's update. */
open class RatingSnippetType1Payload : Serializable
