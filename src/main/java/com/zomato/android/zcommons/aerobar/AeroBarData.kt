package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One item the aerobar shows (an ongoing cart, order, ...). */
open class AeroBarData(
    /** Whether a tap anywhere on the bar opens it, not only on its button. */
    @Expose @SerializedName("is_complete_aerobar_tappable") @get:JvmName("isCompleteAeroBarTappableValue")
    var isCompleteAeroBarTappable: Boolean? = null,
) : Serializable {
    fun getIsCompleteAeroBarTappable(): Boolean = isCompleteAeroBarTappable == true

    /** The restaurant the item belongs to. */
    var resID: String? = null

    /** The kind of item (9: an instant cart). */
    var type: Int = 0

    constructor(type: Int) : this() {
        this.type = type
    }

    /** What the bar says: its title and subtitle, the text on its button (title and subtitle) and at its right. */
    @set:JvmName("assignTitleTextData")
    var titleTextData: TextData? = null
    var subtitleTextData: TextData? = null
    var compoundBtnActionTitleData: TextData? = null
    var compoundBtnActionSubtitleData: TextData? = null
    var rightActionTextData: TextData? = null

    fun setTitleTextData(data: TextData?) {
        titleTextData = data
    }

    /** Whether the icons at its left and right act. */
    var isShowLeftIconAction: Boolean = true

    @JvmField
    var showRightIconAction: Boolean = true

    fun setShowRightIconAction(show: Boolean) {
        showRightIconAction = show
    }

    /** The item's image, its id among the bar's items, whether it stays after it is opened, where it and its button lead, and what its right action tracks. */
    @JvmField
    var imageUrl: String? = null

    @JvmField
    var id: String? = null

    @JvmField
    var persistantState: Boolean = true

    @JvmField
    var deeplink: String? = null

    @JvmField
    var compoundDeeplink: String? = null

    @JvmField
    var rightActionTackbackText: String? = null

    fun setImageUrl(url: String?) {
        imageUrl = url
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun setPersistantState(persistant: Boolean) {
        persistantState = persistant
    }

    fun setDeeplink(deeplink: String?) {
        this.deeplink = deeplink
    }

    fun setCompoundDeeplink(deeplink: String?) {
        compoundDeeplink = deeplink
    }

    fun setRightActionTackbackText(text: String?) {
        rightActionTackbackText = text
    }

    /** Who hears taps on the item. */
    @Transient
    var aeroBarClickListener: AeroBarCallback? = null
}
