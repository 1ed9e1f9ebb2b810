/*
 * Shows each new profile message in a dialog that has a single OK button.
 */
package com.application.zomato.user.profile.views

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.zomato.commons.common.CommonsResult

/** Shows the profile's message in a dialog ([id] 0: information, 1: a confirmation). */
class ProfileDialogObserver(private val fragment: ProfileFragment, private val id: Int) : Observer<CommonsResult<String>?> {

    override fun onChanged(value: CommonsResult<String>?) {
        // A null event, or one getContentIfNotHandled gives nothing for, shows no dialog.
        val message = value?.getContentIfNotHandled() ?: return
        // A fragment with no context has nowhere to show the dialog, so the message is dropped.
        val context = fragment.context ?: return
        // The null listener leaves OK to dismiss only.
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
