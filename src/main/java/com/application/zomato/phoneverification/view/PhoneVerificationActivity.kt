package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Verifies a phone number: it shows [PhoneVerificationFragment] with the number, ISD code,
 * country and verification type its caller put in the intent's extras.
 */
class PhoneVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = com.application.zomato.R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = PhoneVerificationFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        }
    }

    companion object {
        /** The tracked source of a verification type (the VERIFICATION_TYPE_KEY extra). */
        @JvmStatic
        fun getSourceName(type: Int): String = when (type) {
            2 -> "edit_profile"
            else -> "phone_verification"
        }
    }
}
