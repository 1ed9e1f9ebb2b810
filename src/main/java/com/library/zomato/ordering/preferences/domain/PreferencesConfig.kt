package com.library.zomato.ordering.preferences.domain

/** Whether the app asks new users for their food preferences in a bottom sheet (off unless the app turns it on). */
object PreferencesConfig {
    @JvmStatic
    var isBottomSheetEnabled: Boolean = false
}
