package com.library.zomato.ordering.uikit

/** The tracker of the UI data's own tracking events, under the name the app's listeners call it by. */
typealias TrackingHelper = UiKitTracker
