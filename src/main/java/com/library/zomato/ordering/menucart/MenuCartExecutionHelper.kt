package com.library.zomato.ordering.menucart

import java.util.concurrent.ThreadPoolExecutor

/** The executor the menu and cart screen runs its background work on; the screen creates and shuts it. */
class MenuCartExecutionHelper private constructor() {

    var executor: ThreadPoolExecutor? = null

    companion object {
        const val POOL_SIZE = 4
        const val QUEUE_CAPACITY = 64

        private val instance = MenuCartExecutionHelper()

        @JvmStatic
        fun getInstance(): MenuCartExecutionHelper = instance
    }
}
