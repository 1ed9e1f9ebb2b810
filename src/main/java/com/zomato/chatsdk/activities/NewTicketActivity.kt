package com.zomato.chatsdk.activities

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment

/** The chat screen where the user raises a new support ticket; its right button submits it. */
class NewTicketActivity : AppCompatActivity() {

    class ViewModel {
        /** How many times the ticket was submitted from this screen. */
        var submittedCount = 0
            private set

        fun submitTicket() {
            submittedCount++
        }
    }

    var viewModel: ViewModel? = ViewModel()

    /** The media picked for the ticket: the chat form's handler, on this screen. */
    val mediaHandler = MediaHandler()

    inner class MediaHandler {
        val picked = ChatFormFragment.MediaHandler()

        fun handleResult(result: ActivityResult) = picked.handleResult(this@NewTicketActivity, result)
    }
}
