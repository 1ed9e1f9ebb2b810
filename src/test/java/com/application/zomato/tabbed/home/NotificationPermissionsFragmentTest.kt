/*
 * Hosts NotificationPermissionsFragment in a bare FragmentActivity and drives its two buttons,
 * checking that each path removes the fragment. The "Not now" path is also checked for the
 * asked-already preference and for the event source on the notifications tracker. On the allow
 * path Robolectric shows no system dialog, so the test records the permission request and answers
 * it itself as granted.
 */
package com.application.zomato.tabbed.home

import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.notifications.NotificationsRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The full-screen notification ask: "Not now" and an allowed system prompt each end it, tracked and marked as asked. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationPermissionsFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, so its view exists as soon as show returns
     * and the buttons can be looked up at once.
     */
    private fun show(): Pair<FragmentActivity, NotificationPermissionsFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NotificationPermissionsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Finds the button by its shown string, not by id. findViewsWithText matches the resolved text
     * of [text], first() throws if nothing matches, and the cast fails if the match is not a
     * Button.
     */
    private fun View.button(text: Int): Button {
        val found = ArrayList<View>()
        findViewsWithText(found, context.getString(text), View.FIND_VIEWS_WITH_TEXT)
        return found.first() as Button
    }

    @Test
    fun notNowClosesTheScreenAsARefusal() {
        val (activity, fragment) = show()
        fragment.requireView().button(R.string.notification_permission_not_now).performClick()
        // Runs the removal that the click queued, so isAdded already reflects it when it is
        // checked.
        activity.supportFragmentManager.executePendingTransactions()

        assertFalse(fragment.isAdded)
        assertTrue(BasePreferencesManager.getBoolean(NotificationPermissionsFragment.PREF_PERMISSION_REQUESTED, false))
        assertEquals("NOTIFICATION_PERMISSION_FULL_SCREEN", (NotificationsRegistry.tracker as NotificationKitTrackerImpl).eventSource)
    }

    @Test
    fun anAllowedPromptClosesTheScreen() {
        val (activity, fragment) = show()
        fragment.requireView().button(R.string.notification_permission_allow).performClick()
        // Robolectric keeps the last permission request instead of prompting. Its request code and
        // permissions are handed back unchanged, answered with a grant.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        activity.supportFragmentManager.executePendingTransactions()

        assertFalse(fragment.isAdded)
    }
}
