/*
 * Groups three Gson-mapped color configs keyed selected, available and unavailable, each of which
 * may be null. It is Serializable, and so is the BaseTemplateColorConfigData that each state
 * holds.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseTemplateColorConfig (
    @SerializedName("selected")
    @Expose
    val selected: BaseTemplateColorConfigData?,
    @SerializedName("available")
    @Expose
    val available: BaseTemplateColorConfigData?,
    @SerializedName("unavailable")
    @Expose
    val unavailable: BaseTemplateColorConfigData?
) : Serializable
