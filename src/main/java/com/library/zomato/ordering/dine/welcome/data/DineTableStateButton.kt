package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The dine table sheet's button in each of its states, by state name. */
class DineTableStateButton(
    @Expose @SerializedName("states") var states: Map<String?, DineTableStateButtonItem?>? = null,
) : Serializable
