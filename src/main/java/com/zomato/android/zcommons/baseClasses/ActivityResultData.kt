package com.zomato.android.zcommons.baseClasses

import android.content.Intent

/** A result delivered to onActivityResult, handed on as one value. */
data class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: Intent?)
