/*
 * Holds the content of a marker info window as Gson reads it from JSON: icons on both sides, title
 * and subtitle, image, tags, background and border colours, a click action and an anchor point,
 * plus a visibility flag kept outside the JSON mapping. The class extends BaseTrackingData and
 * supplies bgColor to satisfy BgColorProvider. equals, hashCode and toString are written out by
 * hand over the same twelve constructor properties, so a new property must be added to all three
 * to keep equal objects hashing alike.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class MarkerInfoWindowData(
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("tags")
    val tagList: ArrayList<TagData>? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("anchor_x")
    val anchorX: Float? = null,
    @Expose
    @SerializedName("anchor_y")
    val anchorY: Float? = null,
    var isVisible: Boolean = false
) : BaseTrackingData(), BgColorProvider {

    /**
     * Compares the twelve constructor properties and never calls super.equals, so whatever
     * BaseTrackingData holds has no effect on equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerInfoWindowData) return false

        if (leftIcon != other.leftIcon) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false
        if (image != other.image) return false
        // tagList compares as a list, element by element through TagData.equals, and a null list
        // is not equal to an empty one.
        if (tagList != other.tagList) return false
        if (rightIcon != other.rightIcon) return false
        if (borderColor != other.borderColor) return false
        if (anchorX != other.anchorX) return false
        if (anchorY != other.anchorY) return false
        if (isVisible != other.isVisible) return false

        return true

    }

    /**
     * Folds each property into result with multiplier 31, a null property counting as 0; with
     * every property null and isVisible false, result stays 0 until the last step makes it 1237.
     * bgColor and isVisible are vars, so changing either changes the hash and must not happen
     * while the object is a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = leftIcon?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (tagList?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (anchorX?.hashCode() ?: 0)
        result = 31 * result + (anchorY?.hashCode() ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
        result = 31 * result + (if (isVisible) 1231 else 1237)
        return result
    }

    /** Whether the window shows over its marker (isVisible, as the map's click listener sets it). */
    var visible: Boolean
        get() = isVisible
        /**
         * Renamed on the JVM because isVisible already compiles to a setVisible(boolean) setter,
         * and a second one from this property would clash with it.
         */
        @JvmName("setVisibleValue") set(value) {
            isVisible = value
        }

    /**
     * Prints all twelve properties, including the mutable bgColor and isVisible as they are at
     * call time.
     */
    override fun toString(): String {
        return "MarkerInfoWindowData(leftIcon=$leftIcon, title=$title, subtitle=$subtitle, bgColor=$bgColor, clickAction=$clickAction, image=$image, tagList=$tagList, rightIcon=$rightIcon, borderColor=$borderColor, anchorX=$anchorX, anchorY=$anchorY, isVisible=$isVisible)"
    }
}
