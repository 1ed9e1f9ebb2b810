package com.zomato.library.mediakit.initialise

/** The media kit's hold on the app: the app sets its communicator at start. */
object MediaKit {
    @JvmStatic
    var communicator: MediaKitConfig? = null

    @JvmStatic
    val config: MediaKitConfig?
        get() = communicator
}
