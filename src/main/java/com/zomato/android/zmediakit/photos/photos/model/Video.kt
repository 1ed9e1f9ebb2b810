package com.zomato.android.zmediakit.photos.photos.model

/** A video of the media picker, with its length. */
class Video(imageUri: String? = null, val durationMs: Long = 0L) : Photo(imageUri) {

    /** The length as minutes and seconds, e.g. 1:05. */
    val formattedVideoTime: String
        get() {
            val seconds = durationMs / 1000
            return "%d:%02d".format(seconds / 60, seconds % 60)
        }
}
