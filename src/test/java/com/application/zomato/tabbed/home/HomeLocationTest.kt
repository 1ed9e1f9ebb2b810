package com.application.zomato.tabbed.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.library.locations.ZomatoLocationManager
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule
import testsupport.await

/**
 * The home's place: set from a fresh start through the no-content view's button, changed from the
 * location header of a served city's home; either way the picker (request 17011) loads the home for
 * the place picked, which the header names and whose feeds load there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeLocationTest {

    @get:Rule
    val server = AppServerRule()

    @After
    fun forgetThePlace() {
        ZomatoLocationManager.currentLocation = null
        HomeRepoProvider.getRepository().homeLiveData.value = null
    }

    private fun tabs(home: HomeActivity) =
        home.binding.bottomNavigationBar.let { bar -> (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() } }

    private fun snippet(home: HomeActivity) = (home.pagerAdapter?.getFragment(0) as? TabsFragment)?.locationSnippet

    private fun header(home: HomeActivity) = snippet(home)?.title?.text?.toString()

    /** The texts that show on the first tab's feed (its rows, or its error), each with its top on the screen. */
    private fun rows(home: HomeActivity): List<Pair<String, Int>> {
        val list = (home.pagerAdapter?.getFragment(0) as? TabsFragment)?.homeListFragment?.view ?: return emptyList()
        fun texts(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        return texts(list).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() to IntArray(2).also(it::getLocationOnScreen)[1] }
    }

    /** The first pages of the feeds asked once the home was fetched (homes other tests left open ask them too). */
    private fun firstPagesAfterTheHome() =
        AppServer.received.dropWhile { it.path != "/gw/home" }.filter { it.path == "/gw/home/feed" && it.query["page"] == "0" }

    /** The launcher's home of Bengaluru, its feed loaded. */
    private fun bengaluruHome(): HomeActivity {
        com.zomato.commons.helpers.BasePreferencesManager.putInt(4, "city_id")
        ZomatoLocationManager.currentLocation = null
        HomeRepoProvider.getRepository().homeLiveData.value = null
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await { tabs(home).size == 4 && header(home) == "Bengaluru" && rows(home).any { it.first == "Meghana Foods" } }
        return home
    }

    /** Runs the picker that [home] started, searches [query] and taps [place]; the home gets its answer. */
    private fun pick(home: HomeActivity, query: String, place: String) {
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(17011, started.requestCode)
        val picker = Robolectric.buildActivity(LocationSearchActivity::class.java, started.intent).setup().get()
        picker.onEnterAnimationComplete()
        val search = picker.supportFragmentManager.fragments.filterIsInstance<LocationSearchFragment>().single()
        val rows = { search.adapter?.items.orEmpty().filterIsInstance<LocationItemData>() }
        search.binding.searchBar.setText(query)
        await { rows().any { it.title == place } }
        val list = search.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(search.adapter!!.items.indexOf(rows().first { it.title == place }))!!.itemView.performClick()
        await { picker.isFinishing }
        shadowOf(home).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun aPlacePickedFromAFreshStartLoadsItsHome() {
        HomeRepoProvider.getRepository().homeLiveData.value = null
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val overlay = home.binding.nitroOverlay
        await { overlay.childCount > 0 }
        val error = overlay.getChildAt(0) as ViewGroup
        val setLocation = error.getChildAt(error.childCount - 1) as Button
        assertEquals("Set location", setLocation.text.toString())

        // Leaving the picker without a place changes nothing.
        setLocation.performClick()
        val first = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(first.intent, Activity.RESULT_CANCELED, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, home.binding.nitroOverlayContainer.visibility)
        assertEquals(emptyList<String>(), tabs(home))

        setLocation.performClick()
        pick(home, "Connaught", "Connaught Place")
        await { tabs(home).isNotEmpty() }
        assertEquals(listOf("delivery", "dining", "profile"), tabs(home))
        await { header(home) == "Connaught Place" }
        assertEquals(1, ZomatoLocationManager.getCurrentCity()?.id)
    }

    @Test
    fun aPlaceOfTheSameCityNamesTheHeaderAndReloadsTheFeedThere() {
        val home = bengaluruHome()
        AppServer.received.clear()

        // The header's pin icon opens the picker too.
        snippet(home)!!.leftActionIconFontView.performClick()
        pick(home, "Kora", "Koramangala")
        // The feed's second page is asked once its first shows.
        await { header(home) == "Koramangala" && AppServer.received.any { it.path == "/gw/home/feed" && it.query["page"] == "1" && it.query["tag"] == "delivery" } }
        assertEquals("Bengaluru", snippet(home)!!.subtitle.text.toString())
        // One home for the place, and the feeds asked again at its coordinates, none without them.
        assertEquals(1, AppServer.received.count { it.path == "/gw/home" || it.path == "/gw/home/city" })
        assertEquals(listOf("12.9352,77.6245"), firstPagesAfterTheHome().map { "${it.query["lat"]},${it.query["lon"]}" }.distinct())
        assertTrue(AppServer.received.none { it.path == "/gw/home/feed" && it.query["lat"] == "null" })
        val shown = rows(home)
        assertEquals(listOf("delivery", "Meghana Foods", "delivery", "MTR"), shown.take(4).map { it.first })
        // The rows stand under the header, no error over them.
        val headerBottom = IntArray(2).also(snippet(home)!!.subtitle::getLocationOnScreen)[1] + snippet(home)!!.subtitle.height
        assertTrue(shown.all { it.second >= headerBottom })
        assertTrue(shown.none { it.first == "Retry" })
        assertEquals(listOf("delivery", "dining", "membership", "profile"), tabs(home))
    }

    @Test
    fun aPlaceOfAnotherCityBringsItsTabsAndStays() {
        val home = bengaluruHome()
        AppServer.received.clear()

        snippet(home)!!.locationContainer.performClick()
        pick(home, "Connaught", "Connaught Place")
        await { tabs(home).size == 3 && header(home) == "Connaught Place" && rows(home).any { it.first == "Karim's" } }
        assertEquals("Delhi NCR", snippet(home)!!.subtitle.text.toString())
        // The city's change does not take the home back to the city's centre.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("Connaught Place", header(home))
        assertTrue(AppServer.received.none { it.path == "/gw/home/city" })
        assertEquals(listOf("28.6315"), firstPagesAfterTheHome().map { it.query["lat"] }.distinct())
        assertEquals(listOf("delivery", "dining", "profile"), tabs(home))
    }
}
