package com.zomato.commons.common

/**
 * A value handed once through LiveData: [getContentIfNotHandled] gives it to the first reader
 * only, [peekContent] to every reader.
 */
open class CommonsResult<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
