package com.zomato.android.zmediakit.photos.photos.view

import androidx.appcompat.app.AppCompatActivity

/** The camera screen; its back button closes it. */
class CameraActivity : AppCompatActivity()
