package com.zomato.android.book.data

import java.io.Serializable

/** A table booking that the booking confirmation opens. */
class BookingItemModelData : Serializable
