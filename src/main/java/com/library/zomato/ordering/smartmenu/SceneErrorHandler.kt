package com.library.zomato.ordering.smartmenu

/** Where the smart menu's scenes report a model that failed to load; set by the fragment. */
object SceneErrorHandler {
    var listener: ((Throwable) -> Unit)? = null
}
