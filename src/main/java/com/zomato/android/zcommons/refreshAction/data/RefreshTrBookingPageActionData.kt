package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** Asks the table reservation booking page to reload. */
class RefreshTrBookingPageActionData : Serializable
