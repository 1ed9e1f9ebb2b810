package com.zomato.library.locations.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.tracking.LocationTracker
import com.zomato.library.locations.tracking.LocationTrackerImpl

/**
 * The location picker of the consumer app: the picker with its location events tracked. Its
 * config travels in the intent's extras.
 */
class ConsumerLocationSearchActivity : LocationSearchActivity() {

    override val trackingHandler: LocationTracker = LocationTrackerImpl()

    companion object {
        @JvmStatic
        fun newIntent(context: Context, config: LocationSearchActivityStarterConfig): Intent =
            Intent(context, ConsumerLocationSearchActivity::class.java).putExtras(LocationSearchConfigUtils.toBundle(config))

        /** Starts the picker for a result under [requestCode]; without one, for no result. */
        @JvmStatic
        fun start(activity: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int?) {
            val intent = newIntent(activity, config)
            if (requestCode != null) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
        }
    }
}
