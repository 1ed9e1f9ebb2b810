package com.library.zomato.ordering.preferences.view

import androidx.appcompat.app.AppCompatActivity

/** The user's food preferences sheet, opened once from the home screen. */
class UserPreferenceBottomSheetActivity : AppCompatActivity()
