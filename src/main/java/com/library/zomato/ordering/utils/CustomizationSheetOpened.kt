package com.library.zomato.ordering.utils

/** The EventBus event type of the customisation sheet opening. */
object CustomizationSheetOpened
