package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Whether a button that may be absent turns off the tracking of its taps (an absent one doesn't). */
internal fun ButtonData?.disableClickTracking(): Boolean = this?.disableClickTracking() == true
