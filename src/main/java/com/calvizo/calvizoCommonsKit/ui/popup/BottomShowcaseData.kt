package com.calvizo.calvizoCommonsKit.ui.popup

/** A pop-up shown from the bottom of the screen: what it shows, taken from a dialog's description. */
class BottomShowcaseData(val id: String?, val popupData: CalvizoPopupData?) {

    companion object {
        @JvmStatic
        fun fromDialogData(dialogData: CalvizoGenericDialogData): BottomShowcaseData =
            BottomShowcaseData(dialogData.id, dialogData.popupData)
    }
}
