package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName

/** How a map marker's info window is drawn; other types from the server read as null. */
enum class MarkerType {
    @SerializedName("generic") GENERIC,
}
