/*
 * Holds header layout options: padding, corner rounding and a top radius.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent flags stay true because every parameter has a default, which gives Gson a no-arg
 * constructor; an explicit JSON null still replaces them.
 */
data class OrpConfig(
    @Expose
    @SerializedName("should_add_padding_in_header")
    val shouldAddPaddingInHeader: Boolean? = true,
    @Expose
    @SerializedName("should_round_corner_in_header")
    val shouldRoundCornerInHeader: Boolean? = true,
    @Expose
    @SerializedName("top_radius")
    val topRadius: Int? = null
) : Serializable
