/*
 * Robolectric tests that open UserProfileActivity with a "USERID" extra and inspect the single
 * ProfileFragment it hosts. They check that the id reaches the fragment's arguments under
 * "USER_ID_BUNDLE_KEY", that it survives recreation, and that it drives the "/user/profile"
 * requests recorded in AppServer.received. AppServerRule wraps each test around AppServer, and
 * waitFor polls until background work has landed. openProfile waits until the fragment's
 * repository holds a user, so later taps act on a loaded page. Shadow activities report which
 * intents were started, and viewsUnder flattens a view tree so a test can search it.
 */
package com.application.zomato.user.profile

import android.content.Intent
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import server.ProfileEndpoints
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import server.AppServer
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.waitFor

/** The profile page: the activity shows the profile screen for the user it was opened with. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserProfileActivityTest {

    /**
     * The get: target puts the annotation on the property's getter, which is where JUnit looks for
     * a rule in Kotlin.
     */
    @get:Rule
    val server = AppServerRule()

    @Test
    fun theProfileScreenOpensForTheGivenUser() {
        val intent = Intent().putExtra("USERID", 42)
        // setup() runs the activity through create, start, resume and visible, so the fragment is
        // attached and its view inflated before the asserts.
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // single() fails the test if there is no ProfileFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        assertEquals(42, fragment.requireArguments().getInt("USER_ID_BUNDLE_KEY"))
        assertNotNull(fragment.view)
    }

    @Test
    fun theProfileScreenComesBackAfterTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("USERID", 42)).setup()
        // After recreate the test expects a fragment that still carries 42 and whose view has a
        // parent, so the restored fragment is laid out in the new activity.
        controller.recreate()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        assertEquals(42, fragment.requireArguments().getInt("USER_ID_BUNDLE_KEY"))
        assertNotNull(fragment.view?.parent)
    }

    @Test
    fun aRecreatedProfileHearsReviewActionsOnceAndTheOldOneNoLonger() {
        val reviews = com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable.getInstance()
        // The observable comes from getInstance, so observers from elsewhere may already be
        // registered; counts are compared against this baseline rather than zero.
        val before = reviews.countObservers()
        // Only requests for user 99 are counted, so fetches made for other ids do not affect the
        // totals.
        fun fetches() = AppServer.received.count { it.path == "/user/profile" && it.form["user_id"] == "99" }
        val controller = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("USERID", 99)).setup()
        controller.recreate()
        // A net gain of one observer after recreate means the first fragment unregistered and its
        // replacement registered; each of the two instances fetched once, hence 2.
        assertEquals(before + 1, reviews.countObservers())
        waitFor { fetches() == 2 }

        // A review action with null arguments must make the one live profile fetch again, taking
        // the count from 2 to 3.
        reviews.sendFeedback(null, null)
        waitFor { fetches() == 3 }

        // This check repeats after waitFor has returned, so it fails if a stale observer has added
        // a fourth fetch by then.
        assertEquals(3, fetches())
        controller.destroy()
        // Destroying the activity drops the last profile observer and returns the count to the
        // baseline.
        assertEquals(before, reviews.countObservers())
    }

    private fun openProfile(userId: Int): Pair<UserProfileActivity, ProfileFragment> {
        val intent = Intent().putExtra("USERID", userId)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // Returns only after the first fetch has filled the repository, so every caller starts
        // with exactly one completed profile request.
        waitFor { fragment.viewModel?.repository?.getUser() != null }
        return activity to fragment
    }

    @Test
    fun aPullOnTheProfileFetchesThePageAgain() {
        val (_, fragment) = openProfile(42)
        fun fetches() = AppServer.received.count { it.path == "/user/profile" }
        assertEquals(1, fetches())
        val layout = fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // No swipe gesture is simulated; reflection reads SwipeRefreshLayout's private mListener
        // so that the test can call onRefresh directly, and it relies on that field name.
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

        listener.onRefresh()
        waitFor { fetches() == 2 }

        assertEquals(2, fetches())
        // The refetch must send the same user id as a form field, as the string "42".
        assertEquals("42", AppServer.received.last { it.path == "/user/profile" }.form["user_id"])
    }

    @Test
    fun theToolbarShareOfAnotherUsersProfileSendsTheirNameAndLink() {
        // Saving 7 as "uid" makes the viewer differ from profile 42, so the share is for another
        // user's profile.
        BasePreferencesManager.putInt(7, "uid")
        val (activity, fragment) = openProfile(42)
        // viewsUnder lists a parent before its children, so first() picks the shallowest ZToolBar
        // found depth-first.
        val toolbar = viewsUnder(fragment.requireView()).filterIsInstance<ZToolBar>().first()

        toolbar.firstAction.performClick()

        // The share starts a chooser, and the text being shared sits in the intent carried by its
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Check out User 42's profile on the app: https://zoma.to/u/42", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aTapOnTheOwnProfilesHeaderOpensEditProfileAndOnAnotherUsersNothing() {
        // A "uid" equal to the profile id makes this the viewer's own profile.
        BasePreferencesManager.putInt(42, "uid")
        val (own, ownFragment) = openProfile(42)
        waitFor { ownFragment.binding?.profileHeader?.viewModel != null }
        // On the own profile, a click on the header view itself must start EditProfileActivity.
        ownFragment.binding!!.profileHeader.performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(own).nextStartedActivity?.component?.className)

        val (other, otherFragment) = openProfile(7)
        waitFor { otherFragment.binding?.profileHeader?.viewModel != null }
        // The saved "uid" is still 42, so user 7's profile is another user's, and a tap on its
        // image must start nothing.
        otherFragment.binding!!.profileHeader.binding.profileImageView.performClick()
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun theHeadersBookmarkCountOpensTheBookmarks() {
        // Two bookmark entries are expected to appear as the subtitle "2 bookmarks".
        ProfileEndpoints.bookmarks[1] = "Cafe Leo" to "Bandra"
        ProfileEndpoints.bookmarks[2] = "Tandoor House" to "Powai"
        val (activity, fragment) = openProfile(42)
        waitFor { fragment.binding?.profileHeader?.viewModel != null }
        val subtitle = fragment.binding!!.profileHeader.binding.subtitleView
        assertEquals("2 bookmarks", subtitle.text.toString())

        subtitle.performClick()

        assertEquals(NitroBookmarksActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aFailedProfileLoadShowsTheErrorAndNotNoInternet() {
        // With AppServer stopped before launch, the profile request cannot succeed, so the page
        // has to take its failure path.
        AppServer.stop()
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("USERID", 42)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        // The test waits until the overlay type reports 1 and then reads the overlay's texts.
        waitFor { fragment.binding?.overlay?.getOverlayType() == 1 }
        // The expected list is exact, so any extra TextView in the overlay, such as a no-internet
        // message, fails the assert.
        val texts = viewsUnder(fragment.binding!!.overlay).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertEquals(listOf("Something went wrong", "Retry"), texts)
    }

    /**
     * Pre-order recursion: a view comes first, followed by each child's subtree, and a view that
     * is not a ViewGroup yields only itself. For a group with leaves a and b the result is [group,
     * a, b].
     */
    private fun viewsUnder(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsUnder(g.getChildAt(it)) } } ?: emptyList())
}
