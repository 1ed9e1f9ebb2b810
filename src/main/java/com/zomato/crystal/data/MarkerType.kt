package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName

enum class MarkerType {
    @SerializedName("generic") GENERIC,
    @SerializedName("rider") RIDER,
    @SerializedName("restaurant") RESTAURANT,
    @SerializedName("user") USER,
}
