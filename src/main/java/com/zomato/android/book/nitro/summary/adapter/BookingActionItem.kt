package com.zomato.android.book.nitro.summary.adapter

/** One action of the booking-actions dialog: its label and its code (0 modify, 1 cancel). */
class BookingActionItem(val text: String?, val code: Int)
