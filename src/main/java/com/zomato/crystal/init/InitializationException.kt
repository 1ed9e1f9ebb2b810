package com.zomato.crystal.init

/** Thrown when the order-tracking SDK is used before OrderTrackingSDK.init. */
class InitializationException(message: String = "OrderTrackingSDK is not initialized") : Exception(message)
