package com.zomato.commons.common

/** A LiveData value that is handed out once: [consume] gives the content the first time only. */
class ConsumableEvent<out T>(private val content: T) {

    var isConsumed: Boolean = false
        private set

    fun consume(): T? {
        if (isConsumed) return null
        isConsumed = true
        return content
    }
}
