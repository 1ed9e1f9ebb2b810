package com.calvizo.calvizoCommonsKit.ui.popup

/** A pop-up as a server or the app describes it: its id and type, and what it shows. */
class CalvizoGenericDialogData(val id: String?, val type: String?, val popupData: CalvizoPopupData?)
