package com.zomato.android.zcommons.zcaller

import android.app.Activity

/**
 * Calls the first of [phoneNumbers] (an order's or a restaurant's, [id]) from [activity], through
 * the dialler (PhoneCallHandler). Without a number nothing is dialled.
 */
class ZCaller(
    private val activity: Activity,
    private val phoneNumbers: List<String>?,
    val id: Int
) {
    constructor(activity: Activity, phoneNumber: String?, id: Int) : this(activity, listOfNotNull(phoneNumber), id)

    /** The number called: the first non-blank one given. */
    val number: String?
        get() = phoneNumbers?.firstOrNull { it.isNotBlank() }?.trim()

    fun startCall() {
        PhoneCallHandler(activity, number, -1).makeCall()
    }

    fun makeCall() = startCall()
}
