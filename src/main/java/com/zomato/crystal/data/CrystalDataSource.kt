package com.zomato.crystal.data

/** The EventBus type posted when an order's tracking data changed elsewhere (a refund, a cancellation): pages showing orders refresh. */
object CrystalDataSource : CrystalDataEvent()
