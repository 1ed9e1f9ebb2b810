package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import androidx.lifecycle.Observer
import com.application.zomato.login.ZomatoActivity

/**
 * Observer shared by the cart pages and the login screen; [kind] selects what [target] is. Kind 4:
 * the login screen, which closes as done once the login state turns true. Other kinds do nothing.
 */
class CartPageObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> {
                val activity = target as ZomatoActivity
                if (value == true && !activity.isInactive) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
