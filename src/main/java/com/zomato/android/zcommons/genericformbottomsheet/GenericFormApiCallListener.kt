package com.zomato.android.zcommons.genericformbottomsheet

/** The sheet's submit listener goes by this name too: SubmitResponseCallback(sheet, apiData, button text). */
typealias GenericFormApiCallListener = SubmitResponseCallback
