package com.application.zomato.language

import java.io.Serializable

/** What the language sheet shows: its title and the languages to pick from. */
class LanguageBottomSheetData(val title: String?, val languages: List<Language>?) : Serializable {
    /** A language the app offers: its code ("en") and the name shown. */
    class Language(val code: String?, val name: String?) : Serializable
}
