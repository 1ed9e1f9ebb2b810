package com.library.zomato.ordering.utils

/** The EventBus event type of a changed item customisation (payload: the selection result). */
object ChangeCustomisationEvent
