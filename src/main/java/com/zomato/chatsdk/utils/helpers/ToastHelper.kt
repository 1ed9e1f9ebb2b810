package com.zomato.chatsdk.utils.helpers

import android.content.Context
import android.widget.Toast

/** Shows [message] as a toast ([duration]: Toast.LENGTH_SHORT unless given); an empty message shows nothing. */
fun showToastMessage(context: Context, message: String?, duration: Int?) {
    if (message.isNullOrEmpty()) return
    Toast.makeText(context, message, duration ?: Toast.LENGTH_SHORT).show()
}
