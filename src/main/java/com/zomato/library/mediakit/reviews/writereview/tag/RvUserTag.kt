package com.zomato.library.mediakit.reviews.writereview.tag

import com.zomato.library.mediakit.model.UserTag

/** A user suggested for tagging in the review, as a row of the tag list. */
class RvUserTag(val userTag: UserTag)
