package com.application.zomato.bookmarks.views.actionsheets

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.user.EditProfileActivity

/** Shows a screen's failures; [id] names the screen: 15 the edit-profile screen (a toast of the message). */
class ErrorObserver(private val target: Any, private val id: Int) : Observer<String?> {

    override fun onChanged(value: String?) {
        when (id) {
            15 -> {
                val activity = target as EditProfileActivity
                if (!value.isNullOrEmpty()) Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
