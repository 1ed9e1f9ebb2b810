package com.library.zomato.ordering.data

import java.io.Serializable

/** When an item came on screen and when it left (null while it is still on screen), in ms. */
class TimeStampData(
    val onAttachTimeStamp: Long?,
    val onDetachTimeStamp: Long?,
) : Serializable
