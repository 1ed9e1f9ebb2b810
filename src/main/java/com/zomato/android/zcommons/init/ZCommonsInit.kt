package com.zomato.android.zcommons.init

import android.app.Application
import com.zomato.commons.helpers.ResourceUtils

/**
 * Set up once by the application at start: the application, and the app's configuration
 * ([communicator]) that the commons screens ask for cities, click handling, tracking and the rest.
 */
object ZCommonsInit {

    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    lateinit var communicator: CommonsAppConfig

    /** True once the application has called [init]. */
    @JvmStatic
    fun isInitialised(): Boolean = ::communicator.isInitialized

    @JvmStatic
    fun init(application: Application, communicator: CommonsAppConfig) {
        this.application = application
        this.communicator = communicator
        ResourceUtils.init(application)
    }
}
