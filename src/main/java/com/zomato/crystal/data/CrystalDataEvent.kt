package com.zomato.crystal.data

/** The EventBus type of a change to an order's tracking data; pages that show the order refresh. */
open class CrystalDataEvent
