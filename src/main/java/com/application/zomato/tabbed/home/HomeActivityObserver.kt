/*
 * Observes LiveData for the home activity, its mode picking the job: mode 0 opens a web view
 * screen built from an emitted string, and any other mode sets the window's soft-input mode.
 */
package com.application.zomato.tabbed.home

import android.view.WindowManager
import androidx.lifecycle.Observer
import com.application.zomato.red.RedWebView
import com.application.zomato.red.webview.WebViewIntentModel

class HomeActivityObserver(private val activity: HomeActivity, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                (value as String?)?.let {
                    activity.startActivity(RedWebView.newIntent(activity, WebViewIntentModel(it)))
                }
            }
            else -> {
                // Only true selects pan; false or null selects adjust-nothing, so the keyboard
                // then leaves the layout as it is.
                val isActive = value as Boolean?
                activity.window?.setSoftInputMode(
                    if (isActive == true) {
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    } else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
            }
        }
    }
}
