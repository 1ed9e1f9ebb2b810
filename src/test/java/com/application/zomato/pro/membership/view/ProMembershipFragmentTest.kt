/*
 * A Robolectric test that adds ProMembershipFragment, with a "url" argument, to a plain
 * AppCompatActivity. AppServer is set to answer POST /gw/pro/membership with a single snippet. The
 * test waits for rvPlansListHelper to hold that one item and checks that the overlay is gone.
 */
package com.application.zomato.pro.membership.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import server.Reply
import testsupport.AppServerRule
import testsupport.waitFor

/** The membership page: its plans load from the page's url, and the overlay's loader goes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProMembershipFragmentTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun thePageShowsThePlansItsUrlAnswers() {
        // The route is registered before the fragment exists, so the fragment's first request
        // already gets this reply. The argument omits the path's leading slash.
        AppServer.route("POST", "/gw/pro/membership") {
            Reply(200, """{"results":[{"layout_config":{"snippet_type":"crystal_snippet_type_6"},"data":{"title":{"text":"Gold, 12 months"}}}]}""")
        }
        // AppTheme is set after create and before start and resume, so the fragment added later
        // inflates under it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        val fragment = ProMembershipFragment().apply { arguments = Bundle().apply { putString("url", "gw/pro/membership") } }
        // commitNow adds the fragment synchronously, so its view exists when the wait begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.rvPlansListHelper?.itemCount == 1 }
        assertEquals(1, fragment.rvPlansListHelper?.itemCount)
        assertEquals(View.GONE, fragment.overlay.visibility)
    }
}
