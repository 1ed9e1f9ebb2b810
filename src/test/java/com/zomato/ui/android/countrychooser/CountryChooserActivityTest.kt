/*
 * Launches CountryChooserActivity through Robolectric and filters its list by typing into the
 * search field. It then reads the activity result through the Robolectric shadow, either after a
 * pick or after the home menu item.
 */
package com.zomato.ui.android.countrychooser

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A searched country's pick goes back with its id and ISD code; the up arrow leaves without one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CountryChooserActivityTest {

    @Test
    fun searchedCountryIsReturned() {
        val activity = Robolectric.buildActivity(CountryChooserActivity::class.java).setup().get()
        // A name search narrows the list to one country, while a "+9" query is expected to match
        // by ISD code prefix and give three countries.
        activity.searchInput.setText("king")
        assertEquals(1, activity.listView.adapter.count)
        activity.searchInput.setText("+9")
        assertEquals(listOf("India", "Sri Lanka", "United Arab Emirates"),
            (0 until activity.listView.adapter.count).map { (activity.listView.adapter.getItem(it) as CountryChooserActivity.Country).name }.sorted())

        // Position 0 of the filtered list is expected to be the country with id 1 and ISD code 91.
        activity.listView.performItemClick(null, 0, 0)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // getIntExtra falls back to 0, so a missing extra fails these checks instead of passing
        // them.
        assertEquals(1, result.resultIntent.getIntExtra("country_id", 0))
        assertEquals(91, result.resultIntent.getIntExtra("country_isd_code", 0))
    }

    @Test
    fun theUpArrowLeavesWithoutAPick() {
        val activity = Robolectric.buildActivity(CountryChooserActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
