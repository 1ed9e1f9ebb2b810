package com.zomato.library.locations

import com.application.zomato.app.ZomatoApp
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A city cached by an earlier run is the city when the app starts. The location manager restores it
 * once, when the app first reaches it: this class has a sandbox of its own (the instrumented package
 * sets its configuration apart), so that happens here, after the app below has cached the city.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CityRestoreTest.CachedCityApp::class, instrumentedPackages = ["com.zomato.library.locations.tracking"])
class CityRestoreTest {

    /** The app, started with city 4 (in miles) cached. */
    class CachedCityApp : ZomatoApp() {
        override fun onCreate() {
            getSharedPreferences(BasePreferencesManager.PREFS_NAME, MODE_PRIVATE).edit()
                .putInt("cached_zomato_city_id", 4).putString("cached_zomato_is_metric", "false").commit()
            super.onCreate()
        }
    }

    @Test
    fun theCachedCityIsTheCityAtStart() {
        assertEquals(4, BasePreferencesManager.getInt("city_id", -1))
        assertEquals(4, BasePreferencesManager.getInt("o2_city_id", -1))
        assertEquals("false", BasePreferencesManager.getString("city_details_is_metric", null))
    }
}
