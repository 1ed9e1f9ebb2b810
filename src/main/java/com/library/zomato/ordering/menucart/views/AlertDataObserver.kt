/*
 * Copies the fields of an emitted AlertData into a new CustomAlertPopupData and asks the fragment
 * to show it as a popup. All copying happens inside one apply block, so the popup data is fully
 * built before showAlertPopup receives it.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.AlertData

/**
 * Handles alert data observation for [BaseCartFragment].
 */
internal class AlertDataObserver(private val fragment: BaseCartFragment) : (AlertData) -> Unit {
    override fun invoke(alertData: AlertData) {
        val customData = CustomAlertPopupData().apply {
            header = alertData.getHeader()
            title = alertData.getTitle()
            subtitle = alertData.getMessage()
            subtitle2 = alertData.getSubtitle2()
            actionButton = alertData.getPositiveAction()
            imageData = alertData.getImage()
            setDefaultTitleFontType(39)
            // The auto-dismiss time is set only when both the dismiss data and its seconds value
            // exist; otherwise the popup keeps its default.
            alertData.getAutoDismissData()?.getTimeInSeconds()?.let {
                autoDismissTime = it.toInt()
            }
            overlayConfettiAnimation = alertData.getOverlayAnimation()
            showingPopupId = alertData.getAlertId()
            // Prefers the plain background image and falls back to the full background image only
            // when the plain one is null.
            bgImage = if (alertData.getBgImage() != null) alertData.getBgImage() else alertData.getFullBgImage()
            bgColor = alertData.getBgColor()
            shouldShowSeparator1 = alertData.getSeparator1Visibility()
            separator1ColorData = alertData.getSeparator1ColorData()
            separator1GradientColorData = alertData.getSeparator1GradientColorData()
            // Runs inside apply, so the tracking data is stored on this popup data rather than
            // elsewhere.
            extractAndSaveBaseTrackingData(alertData)
        }
        fragment.showAlertPopup(customData)
    }
}
