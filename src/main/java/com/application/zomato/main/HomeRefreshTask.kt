package com.application.zomato.main

/** Reloads the home through [helper] when run. */
class HomeRefreshTask(private val helper: HomeRefreshHelper) : Runnable {
    override fun run() {
        helper.refreshHome()
    }
}
