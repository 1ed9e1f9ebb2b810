/*
 * Exercises DrawerFragment as HomeActivity hosts it, with the test server started inside each test
 * and stopped after it. Row clicks are judged by the toast or the intent they produce. Side bar
 * links are followed through DeepLinkRouter to the screen they open. The banner rule is checked
 * through shouldShowBanner while the uid and session id preferences are switched between calls.
 * Each tap idles the main looper before the started intent is read.
 */
package com.application.zomato.user.drawer

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.listing.TextListingData
import android.view.View
import android.widget.TextView
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.views.UserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DrawerFragmentTest {

    @After
    fun stopServer() {
        // Needed after every test, because hostedDrawer starts the server itself rather than
        // through a rule.
        server.AppServer.stop()
    }

    /** The drawer as the home screen hosts it in its drawer container. */
    private fun hostedDrawer(): DrawerFragment {
        server.AppServer.start()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs the work posted during setup before the drawer fragment is looked up in its
        // container.
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentById(R.id.drawer_container) as DrawerFragment
    }

    @Test
    fun aTappedDrawerRowResolvesItsClickAction() {
        val drawer = hostedDrawer()
        // A row built in the test, not served. Its "show_toast" action carries the text that the
        // toast must show.
        val row = TextListingData(
            title = TextData("Help"),
            actionItemData = ActionItemData("show_toast", ToastActionData("Opening help"))
        )

        drawer.adapter!!.setItems(listOf(row))
        val list = drawer.requireView().findViewById<RecyclerView>(R.id.rv)
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Opening help", ShadowToast.getTextOfLatestToast())
    }

    /** The drawer once its data came, with the screens that the home started on the way dropped. */
    private fun loadedDrawer(): DrawerFragment {
        val drawer = hostedDrawer()
        waitFor { drawer.viewModel?.drawerData?.value != null }
        // Drains every intent the home started while loading, so a later nextStartedActivity
        // returns only what the tap under test started.
        while (shadowOf(drawer.requireActivity()).nextStartedActivity != null) Unit
        return drawer
    }

    /**
     * Returns the next intent started after the tap, or null when none was started.
     */
    private fun DrawerFragment.tap(id: Int): android.content.Intent? {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(requireActivity()).nextStartedActivity
    }

    @Test
    fun theHeaderTakesAGuestToLoginAndASignedInUserToTheirProfile() {
        val drawer = loadedDrawer()
        // No uid is set yet, so the header treats the user as a guest.
        val login = drawer.tap(R.id.profile_header_container)!!
        assertEquals(ZomatoActivity::class.java.name, login.component?.className)
        assertEquals("HeaderClicked", login.getStringExtra("source"))

        // With uid set, the same tap opens the profile instead and passes 42 as USERID.
        BasePreferencesManager.putInt(42, "uid")
        val profile = drawer.tap(R.id.profile_header_container)!!
        assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
        assertEquals(42, profile.getIntExtra("USERID", 0))
    }

    @Test
    fun theSideBarItemsOpenTheBookmarksAndEditProfileThroughTheirDeepLinks() {
        val drawer = loadedDrawer()
        assertEquals("Bookmarks", drawer.requireView().findViewById<TextView>(R.id.first_item_title).text.toString())
        val link = drawer.tap(R.id.first_item_title)!!
        assertEquals("zomato://bookmarks", link.dataString)
        // Resolving the link through the package manager shows that the manifest routes it to
        // DeepLinkRouter. The router is then built with that intent to see which screen it opens.
        assertEquals(DeepLinkRouter::class.java.name, drawer.requireActivity().packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        assertEquals(NitroBookmarksActivity::class.java.name, shadowOf(router).nextStartedActivity.component?.className)

        assertEquals("zomato://edit_profile", drawer.tap(R.id.second_item_title)!!.dataString)
    }

    @Test
    fun aDismissedBannerStaysHiddenForItsSessionAndForGoodAfterTwoDismissals() {
        val drawer = hostedDrawer()
        val key = "sidemenu_banner_dismiss_session_id"
        fun shown() = DrawerFragment.shouldShowBanner(key, "sidemenu_banner_user_dismiss_count")
        fun dismiss() {
            drawer.viewModel!!.dismissBannerEvent.value = CommonsResult(key)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Dismissals are remembered per session and counted per uid. One dismissal in session A
        // hides the banner only in A; a second in B hides it in C too.
        BasePreferencesManager.putInt(42, "uid")
        BasePreferencesManager.putString("jumbo_session_id", "A")
        assertTrue(shown())

        dismiss()
        assertFalse(shown())
        BasePreferencesManager.putString("jumbo_session_id", "B")
        assertTrue(shown())

        dismiss()
        BasePreferencesManager.putString("jumbo_session_id", "C")
        assertFalse(shown())
        // Another user's dismissals do not hide it.
        BasePreferencesManager.putInt(7, "uid")
        assertTrue(shown())
    }
}
