package com.application.zomato.network

object NetworkConstants {
    /** The version of the app's API that its requests speak. */
    const val networkVersion: Int = 1
}
