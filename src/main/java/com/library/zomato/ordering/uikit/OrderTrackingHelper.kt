package com.library.zomato.ordering.uikit

/** The ordering screens' name for [UiKitTracker] (the same tracking calls). */
typealias OrderTrackingHelper = UiKitTracker
