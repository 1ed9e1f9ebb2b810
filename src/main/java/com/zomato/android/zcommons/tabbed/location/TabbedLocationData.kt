package com.zomato.android.zcommons.tabbed.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The text a tabbed page shows anchored under its location header (an address, a delivery promise). */
class TabbedLocationData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
) : Serializable
