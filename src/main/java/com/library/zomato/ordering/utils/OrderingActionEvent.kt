package com.library.zomato.ordering.utils

/** The EventBus type of an action taken in an ordering flow; pages that show its data refresh. */
open class OrderingActionEvent
