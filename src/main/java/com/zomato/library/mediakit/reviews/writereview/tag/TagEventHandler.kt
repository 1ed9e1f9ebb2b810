package com.zomato.library.mediakit.reviews.writereview.tag

/** Hands the user-tag lookup's progress to its listener. */
class TagEventHandler(val listener: TagEventListener) {

    interface TagEventListener {
        fun onStart()
        fun onTagsLoaded(selectedPills: ArrayList<RvUserTag>)
        fun onCompleted()
        fun onFailed()
    }
}
