/*
 * Callback for an Android activity result: the request code, the result code and an optional
 * Intent.
 */
package com.zomato.ui.lib.data.interfaces

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(
        requestCode_: Int,
        resultCode_: Int,
        data_: Intent?
    )
}
