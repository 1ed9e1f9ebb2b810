package com.application.zomato.language

import androidx.fragment.app.DialogFragment

/** A dialog offering one language; its confirm button hands [language] to [listener]. */
class LanguageDialog : DialogFragment() {

    interface LanguageListener {
        fun onLanguageSelected(language: LanguageBottomSheetData.Language?)
    }

    var listener: LanguageListener? = null
    var language: LanguageBottomSheetData.Language? = null
}
