/*
 * Tests how a GPS snapping config is chosen for a fix's accuracy and how a chosen config then
 * filters fixes. Configs are parsed with Gson from server-shaped JSON. getSnappingConfig picks,
 * for a given accuracy, the first config asking for better, or none. LocationAccuracyFilter
 * accepts only fixes at or within the config's accuracy.
 */
package com.zomato.android.locationkit.data

import android.location.Location
import com.application.zomato.tabbed.home.LocationAccuracyFilter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SnappingConfigTest {

    /**
     * Only home_config is present in the JSON, so addAddressConfig serves as the case where no
     * configs were sent.
     */
    private val server = Gson().fromJson(
        """{"home_config":[{"accuracy":50,"time":8000},{"accuracy":20,"time":15000}]}""",
        ZomatoLocation.GPSSnappingConfig::class.java
    )

    @Test
    fun snappingAppliesOnlyWhenTheServerAsksForABetterFix() {
        // A 120 m fix: the first config asking for better (50 m) applies.
        val config = ZomatoLocation.GPSSnappingConfig.getSnappingConfig(120, server.homeConfig)!!
        assertEquals(50, config.accuracy)
        assertEquals(8000L, config.time)
        // A 30 m fix is already within 50 m, so the 20 m config applies.
        assertEquals(20, ZomatoLocation.GPSSnappingConfig.getSnappingConfig(30, server.homeConfig)!!.accuracy)
        // Good enough already, unknown accuracy, or no configs sent: no snapping.
        assertNull(ZomatoLocation.GPSSnappingConfig.getSnappingConfig(10, server.homeConfig))
        // An accuracy of 0 is treated as unknown and yields no config.
        assertNull(ZomatoLocation.GPSSnappingConfig.getSnappingConfig(0, server.homeConfig))
        assertNull(ZomatoLocation.GPSSnappingConfig.getSnappingConfig(120, server.addAddressConfig))
    }

    @Test
    fun snappedFixMustReachTheConfigsAccuracy() {
        val filter = LocationAccuracyFilter(ZomatoLocation.SnappingConfig(20, null))
        // Leaving accuracy unset gives a fix without accuracy, which the filter rejects, as it
        // does a null location.
        fun fix(accuracy: Float?) = Location("gps").apply { if (accuracy != null) this.accuracy = accuracy }
        assertTrue(filter.isValid(fix(15f)))
        assertTrue(filter.isValid(fix(20f)))
        assertFalse(filter.isValid(fix(25f)))
        assertFalse(filter.isValid(fix(null)))
        assertFalse(filter.isValid(null))
    }
}
