/*
 * Holds an announcement's Gson-mapped fields privately and gives the class value semantics by
 * hand. Equality, hashing and text form all cover the same five fields, so two instances built
 * from identical JSON compare equal and hash alike.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class AnnouncementData(
    @Expose @SerializedName("bg_color") private val backgroundColor: ColorData? = null,
    @Expose @SerializedName("short_title") private val shortTitle: TextData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("left_image") private val leftImage: ImageData? = null,
    @Expose @SerializedName("should_show_cross") private val shouldShowCross: Int? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementData) return false

        // Each field uses its own equals, so the result relies on ColorData, TextData and
        // ImageData defining value equality.
        if (this.backgroundColor != other.backgroundColor) return false
        if (this.shortTitle != other.shortTitle) return false
        if (this.title != other.title) return false
        if (this.leftImage != other.leftImage) return false
        if (this.shouldShowCross != other.shouldShowCross) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, and a null field adds 0. For example, all fields null
     * gives 0, and only shouldShowCross = 1 gives 1. Overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (this.backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (this.shortTitle?.hashCode() ?: 0)
        result = 31 * result + (this.title?.hashCode() ?: 0)
        result = 31 * result + (this.leftImage?.hashCode() ?: 0)
        result = 31 * result + (this.shouldShowCross?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints backgroundColor under the label bgColor, the JSON key, rather than under the property
     * name.
     */
    override fun toString(): String =
        "AnnouncementData(" +
            "bgColor=${this.backgroundColor}, " +
            "shortTitle=${this.shortTitle}, " +
            "title=${this.title}, " +
            "leftImage=${this.leftImage}, " +
            "shouldShowCross=${this.shouldShowCross})"
}
