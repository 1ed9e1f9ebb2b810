package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * Hosts [PersonalDetailsFragment] (and the code check it pushes) in R.id.frame_layout_container;
 * once the number is verified it returns it to the caller.
 */
class PersonalDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_layout_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout_container, PersonalDetailsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    fun onPhoneVerified(phoneNumber: String?, countryId: String?) {
        setResult(Activity.RESULT_OK, Intent().putExtra("phone", phoneNumber).putExtra("country_id", countryId))
        finish()
    }
}
