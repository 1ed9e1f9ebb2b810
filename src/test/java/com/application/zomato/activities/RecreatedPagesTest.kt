/*
 * Opens each of four one-fragment pages under Robolectric and recreates it as a rotation would. It
 * then checks that the new activity's fragment manager holds at least one fragment view and that
 * every such view is attached to the window.
 */
package com.application.zomato.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.dining.search.view.DiningSearchV14Activity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** A page that holds its screen in one fragment still shows that fragment once the activity is recreated, as on a rotation. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecreatedPagesTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun eachOneFragmentPageShowsItsFragmentAgainAfterARotation() {
        val app = RuntimeEnvironment.getApplication()
        listOf(
            Intent(app, SearchV14Activity::class.java),
            Intent(app, DiningSearchV14Activity::class.java),
            Intent(app, GoldFAQActivity::class.java),
            Intent(app, PhoneVerificationActivity::class.java),
        ).forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
            // setup() drives the activity to resumed, and recreate() destroys it and builds a
            // fresh instance from the saved state. get() returns that new instance, so the
            // fragments checked below are the restored ones.
            val activity = Robolectric.buildActivity(type, intent).setup().recreate().get()
            val views = activity.supportFragmentManager.fragments.mapNotNull { it.view }
            // The page's simple class name is the failure message, so a failing page names itself.
            // An empty view list fails on its own, since all() alone passes when there are no
            // views.
            assertTrue(type.simpleName, views.isNotEmpty() && views.all { it.isAttachedToWindow })
        }
    }
}
