package com.library.zomato.ordering.data

import java.io.Serializable

/** The on-time-or-free (and priority delivery) offer of the cart. */
open class OnTimeOrFree : Serializable {
    /** The offer's bottom container: its right button. */
    class BottomContainer(
        @com.google.gson.annotations.SerializedName("right_button") val rightButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    ) : Serializable
}
