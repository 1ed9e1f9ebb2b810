package com.application.zomato.utils

import androidx.appcompat.app.AppCompatActivity

/** The screen a change of the app's language runs on; it is closed once the change is done. */
class LanguageChangeActivity : AppCompatActivity()
