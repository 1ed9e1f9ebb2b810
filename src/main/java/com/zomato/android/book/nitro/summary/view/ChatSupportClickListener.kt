package com.zomato.android.book.nitro.summary.view

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.application.zomato.R

/**
 * The booking summary's "Chat support" action. Support chat is a service this build doesn't
 * rebuild: a tap says that it is not reachable here.
 */
class ChatSupportClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Toast.makeText(activity, activity.getString(R.string.book_chat_support_unavailable), Toast.LENGTH_SHORT).show()
    }
}
