package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity

/** The screen that hosts a photos page: its activity, closed once a tag is picked. */
class PhotosHostActivity(val activity: Activity)
