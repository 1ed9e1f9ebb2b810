package com.zomato.library.locations.newuser.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment

/** The new-user location screen: hosts [NewUserLocationFragment] for the config it was started with. */
class NewUserLocationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.new_user_location_container }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = NewUserLocationFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_INIT_CONFIG, intent.getSerializableExtra(ARG_INIT_CONFIG)) }
            }
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }

    companion object {
        const val ARG_INIT_CONFIG = "arg_init_config"

        @JvmStatic
        fun createIntent(context: Context, config: NewUserLocationInitConfig): Intent =
            Intent(context, NewUserLocationActivity::class.java).putExtra(ARG_INIT_CONFIG, config)
    }
}
