package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity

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
}
