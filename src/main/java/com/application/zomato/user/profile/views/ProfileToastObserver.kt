package com.application.zomato.user.profile.views

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.commons.common.CommonsResult

/** Toasts the profile's message ([id] 0: information, 1: an error; an empty error says nothing). */
class ProfileToastObserver(private val fragment: ProfileFragment, private val id: Int) : Observer<CommonsResult<String>?> {

    override fun onChanged(value: CommonsResult<String>?) {
        val message = value?.getContentIfNotHandled() ?: return
        if (message.isEmpty()) return
        fragment.context?.let { Toast.makeText(it, message, if (id == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show() }
    }
}
