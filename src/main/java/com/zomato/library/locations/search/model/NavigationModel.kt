package com.zomato.library.locations.search.model

import android.content.Intent

/** A screen the search list asks its host to open, with the request code its result comes under. */
data class NavigationModel(val intent: Intent? = null, val requestCode: Int? = null)
