package com.zomato.android.zcommons.popups

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * What an alert popup shows: header, title and subtitles, image and background, its action button,
 * a confetti animation over it, the first separator, and after how many seconds it closes by
 * itself (null: it stays). [showingPopupId] names the alert shown.
 */
class CustomAlertPopupData : BaseTrackingData() {
    var header: TextData? = null
    var title: TextData? = null
    var subtitle: TextData? = null
    var subtitle2: TextData? = null
    var actionButton: ButtonData? = null
    var imageData: ImageData? = null
    var bgImage: ImageData? = null
    var bgColor: ColorData? = null
    var autoDismissTime: Int? = null
    var overlayConfettiAnimation: AnimationData? = null
    var showingPopupId: String? = null
    var shouldShowSeparator1: Boolean? = null
    var separator1ColorData: ColorData? = null
    var separator1GradientColorData: GradientColorData? = null

    private var defaultTitleFontType: Int = 0

    /** The text type the title takes when its data names no font. */
    fun setDefaultTitleFontType(type: Int) {
        defaultTitleFontType = type
    }

    fun getDefaultTitleFontType(): Int = defaultTitleFontType
}
