package com.zomato.android.zcommons.utils

/** An event type of the EventBus. */
object GenericFormBottomSheetEvent
