/*
 * Hosts NewUserLocationFragment in a container built in code and hands it the
 * NewUserLocationInitConfig from its starting Intent. It reads the location picker's result on the
 * fragment's behalf. Once a place is confirmed, it finishes with RESULT_OK and a ZomatoLocation
 * under "extra_zomato_location", the same key it reads from the picker.
 */
package com.zomato.library.locations.newuser.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.ui.fragments.LocationActivityCallback
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationPickupResult

/**
 * The new-user location screen: hosts [NewUserLocationFragment] for the config it was started with,
 * hands it the picker's result and returns the confirmed address to its caller as the picked location.
 */
class NewUserLocationActivity : AppCompatActivity(), LocationActivityCallback {

    override fun getLocationSearchActivityResultContract() =
        object : LocationActivityCallback.LocationSearchResultContract {
            override fun onActivityResult(result: ActivityResult, activity: Activity, callback: LocationActivityCallback.LocationSearchResultCallback) {
                // Cancelled or failed picker results are ignored, as is a result without a
                // ZomatoLocation extra.
                if (result.resultCode != Activity.RESULT_OK) return
                (result.data?.getSerializableExtra("extra_zomato_location") as? ZomatoLocation)?.let { callback.onLocationSelected(it) }
            }
        }

    override fun onSinglePickupInitiation(result: NewUserLocationPickupResult) {
        // The confirmed UserAddress is mapped to a ZomatoLocation, so callers read the same extra
        // type the picker returns.
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", ZomatoLocationDataMapper.fromUserAddress(result.partialAddress)))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs an id so the fragment transaction can target it.
        val container = FrameLayout(this).apply { id = R.id.new_user_location_container }
        setContentView(container)
        // Runs only on first creation: after recreation the fragment manager restores the
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = NewUserLocationFragment().apply {
                // Copies the config from the Intent into the fragment's arguments under the same
                // ARG_INIT_CONFIG key.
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
