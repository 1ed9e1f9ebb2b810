package com.library.zomato.ordering.preferences.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The user's food preferences sheet, opened once from the home screen: it shows [UserPreferenceBottomSheetFragment] and closes with it. */
class UserPreferenceBottomSheetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) UserPreferenceBottomSheetFragment().show(supportFragmentManager, "UserPreferenceBottomSheetFragment")
    }
}
