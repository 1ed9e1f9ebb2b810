package com.zomato.chatsdk.chatuikit.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day a receipt was read, e.g. "16 Dec 2026", from epoch seconds. */
fun formatReadDate(timestampSeconds: Long): String =
    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(timestampSeconds * 1000))

/** The time a receipt was read, e.g. "11:42 PM", from epoch seconds. */
fun formatReadTime(timestampSeconds: Long): String =
    SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(timestampSeconds * 1000))
