package com.application.zomato.user.profile.views

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** A user's profile page, opened with the user's id under "USERID" (0: the signed-in user). */
class UserProfileActivity : AppCompatActivity() {

    var profileUserId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileUserId = intent.getIntExtra("USERID", 0)
        setContentView(FrameLayout(this))
    }
}
