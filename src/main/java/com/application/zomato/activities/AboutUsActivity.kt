package com.application.zomato.activities

import androidx.appcompat.app.AppCompatActivity

/** The about-us page; its links open in the web view. */
class AboutUsActivity : AppCompatActivity()
