package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The stories the menu shows above its items. */
class MenuStoriesData(
    @SerializedName("stories") val stories: List<String>? = null,
) : Serializable
