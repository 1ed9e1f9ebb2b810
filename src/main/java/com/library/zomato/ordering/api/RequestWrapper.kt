package com.library.zomato.ordering.api

/** The ordering code's name for the app's request cache. */
typealias RequestWrapper = com.application.zomato.app.RequestWrapper
