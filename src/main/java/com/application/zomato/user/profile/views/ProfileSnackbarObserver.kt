/*
 * Shows each new profile message in a snackbar on the fragment's view.
 */
package com.application.zomato.user.profile.views

import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.zomato.commons.common.CommonsResult

/** Shows the profile's message in a snackbar ([id] 0: short, 1: long). */
class ProfileSnackbarObserver(private val fragment: ProfileFragment, private val id: Int) : Observer<CommonsResult<String>?> {

    override fun onChanged(value: CommonsResult<String>?) {
        val message = value?.getContentIfNotHandled() ?: return
        // A snackbar needs a view to attach to. Without a fragment view, the message is dropped.
        val view = fragment.view ?: return
        // Any id other than 1 gives a short snackbar.
        Snackbar.make(view, message, if (id == 1) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }
}
