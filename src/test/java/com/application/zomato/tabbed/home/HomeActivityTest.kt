package com.application.zomato.tabbed.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.widget.TextView
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeActivityTest {

    @Test
    fun drawerOpenAndCloseAreBroadcastInTheApp() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val states = ArrayList<String?>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states += intent.getStringExtra("DrawerState")
            }
        }, IntentFilter("DrawerFragment"))

        activity.drawerLayout.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.drawerLayout.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("DrawerOpened", "DrawerClosed"), states)
    }

    @Test
    fun homeOfTheSavedCityLaysOutItsTabsAndPlaceAtStart() {
        server.AppServer.start()
        try {
            BasePreferencesManager.putInt(4, "city_id")
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val bar = activity.binding.bottomNavigationBar
            val end = System.currentTimeMillis() + 10_000
            while (bar.childCount == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(listOf("delivery", "dining", "membership", "profile"),
                (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() })
            assertEquals("4", server.AppServer.received.last { it.path == "/gw/home/city" }.query["city_id"])
            shadowOf(Looper.getMainLooper()).idle()
            val page = activity.pagerAdapter!!.getFragment(0) as TabsFragment
            assertEquals("Bengaluru", page.locationSnippet!!.title.text.toString())
            assertEquals(0, bar.selectedPosition)
        } finally {
            server.AppServer.stop()
        }
    }
}
