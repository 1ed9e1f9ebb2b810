/*
 * Robolectric tests that drive HomeActivity end to end against the in-process server.AppServer,
 * whose endpoints each test seeds before the home starts. Most tests go through
 * startHomeController, which starts the server, saves city 4, clears the shared repository's home
 * LiveData, then waits until the bottom bar has tabs and the first tab's feed has a page. feedOf
 * then reaches that feed's HomeListFragment. Tests act on views, view models, preferences or the
 * EventBus, then idle the main looper or poll with waitFor before checking views, saved
 * preferences, started activities, and the requests or analytics events the server recorded.
 * Repository state, homes left open and server records last across the run, so several checks
 * filter, take the last match or use distinct.
 */
package com.application.zomato.tabbed.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.widget.TextView
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.utils.CartAnalyticsTracker
import com.library.zomato.ordering.utils.MenuItemMaxQuantityAllowedEvent
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.waitFor
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeListViewModel
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType17VR
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeActivityTest {

    /**
     * This test never starts the server. It listens on LocalBroadcastManager for the action
     * "DrawerFragment" and reads the "DrawerState" extra, and expects exactly two broadcasts in
     * open-then-close order.
     */
    @Test
    fun drawerOpenAndCloseAreBroadcastInTheApp() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val states = ArrayList<String?>()
        // The receiver is registered after setup, so only the broadcasts from the open and close
        // below are captured. The list holds nullable strings, so a broadcast without the extra
        // would appear as null and fail the comparison.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states += intent.getStringExtra("DrawerState")
            }
        }, IntentFilter("DrawerFragment"))

        // Passing false opens without animation, so the drawer's state changes at once instead of
        // over animation frames.
        activity.drawerLayout.openDrawer(GravityCompat.START, false)
        // LocalBroadcastManager delivers through a handler on the main looper, so idling is needed
        // before the receiver sees each state.
        shadowOf(Looper.getMainLooper()).idle()
        activity.drawerLayout.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("DrawerOpened", "DrawerClosed"), states)
    }

    /**
     * Runs after every test, including those that never started the server and those that already
     * stopped it.
     */
    @After
    fun stopServer() {
        server.AppServer.stop()
    }

    /** Starts the home screen for the saved city 4 with the server up and waits for its tabs. */
    private fun startHome(): HomeActivity = startHomeController().get()

    /**
     * Order matters: the server must be up and the city saved before setup, because the home
     * starts loading as the activity is created. The controller is returned so tests can recreate
     * the activity.
     */
    private fun startHomeController(): org.robolectric.android.controller.ActivityController<HomeActivity> {
        server.AppServer.start()
        BasePreferencesManager.putInt(4, "city_id")
        // The repository outlives activities (as in one run of the app): start as a fresh run does.
        HomeRepoProvider.getRepository().homeLiveData.value = null
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        val bar = activity.binding.bottomNavigationBar
        // Tabs arrive only once the home response is parsed, so this polls until the bar has
        // children. The idle then flushes posted work, such as fragment attachment, before the
        // pager's first fragment is read.
        waitFor { bar.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // The first tab's feed has its first page (or its error).
        waitFor { (activity.pagerAdapter!!.getFragment(0) as? TabsFragment)?.homeListFragment?.viewModel?.pageLD?.value != null }
        return controller
    }

    /**
     * recreate destroys and rebuilds the activity. Checking that the fragment's view has a parent
     * proves the feed was attached to the new view hierarchy, not merely kept in memory.
     */
    @Test
    fun theFirstTabStillShowsItsFeedAfterTheHomeIsRecreated() {
        val controller = startHomeController()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = controller.get().pagerAdapter!!.getFragment(0) as TabsFragment
        assertNotNull(tabs.homeListFragment?.view?.parent)
    }

    @Test
    fun theFeedOfAServedCityShowsItsRestaurantsAndLoadsMoreOnScroll() {
        val list = feedOf(startHome())
        // Each item is cast to CrystalSnippetDataType6, so any other row type in the feed throws
        // and fails the test.
        val titles = { list.adapter.items.map { (it as com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6).title?.text } }
        // The first page's rows reach the end of the list on screen, so the next page follows.
        waitFor { list.adapter.itemCount == 6 }
        // Six titles are two pages with a page size of 4: page 0 gives the first four, page 1 the
        // last two.
        assertEquals(listOf("Meghana Foods", "MTR", "Truffles", "Vidyarthi Bhavan", "CTR", "Empire"), titles())
        // Each feed request becomes "tag page/page_size", for example "delivery 0/4" for the first
        // page of the delivery tab.
        val asked = server.AppServer.received.filter { it.path == "/gw/home/feed" }.map { it.query["tag"] + " " + it.query["page"] + "/" + it.query["page_size"] }
        // Homes that earlier tests left open (one Robolectric run keeps them) load their feeds for the same home too.
        assertEquals(listOf("delivery 0/4", "delivery 1/4"), asked.filter { it.startsWith("delivery") }.distinct())
        val feed = list.recyclerView!!
        // The idle after scrolling runs a layout pass. findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, so the !! would fail if row 5 had not been
        // bound.
        feed.scrollToPosition(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("Empire", (feed.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.title)).text.toString())
    }

    @Test
    fun aCityWithNoRestaurantsShowsTheNoContentViewOverItsFeed() {
        server.AppServer.start()
        // City 4's restaurant list is emptied, so the first feed page comes back with no rows.
        server.HomeEndpoints.restaurants[4] = emptyList()
        val list = feedOf(startHome())
        val overlay = list.nitroOverlay!!
        assertEquals(View.VISIBLE, overlay.visibility)
        // The message is read from the first child of the overlay's first child.
        assertEquals("No restaurants in Bengaluru yet", ((overlay.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        assertEquals(0, list.adapter.itemCount)
    }

    @Test
    fun homeOfTheSavedCityLaysOutItsTabsAndPlaceAtStart() {
        val activity = startHome()
        val bar = activity.binding.bottomNavigationBar
        assertEquals(listOf("delivery", "dining", "membership", "profile"),
            (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() })
        // The last city request is checked because homes from earlier tests may also have asked
        // for their city.
        assertEquals("4", server.AppServer.received.last { it.path == "/gw/home/city" }.query["city_id"])
        val page = activity.pagerAdapter!!.getFragment(0) as TabsFragment
        assertEquals("Bengaluru", page.locationSnippet!!.title.text.toString())
        assertEquals("delivery", activity.homeViewModel.currentTabId)
        // The tabs' render is traced; Jumbo sends its rows one at a time, behind the start's others (up to 30 s on a busy machine).
        repeat(3) { waitFor { server.Endpoints.analyticsEvents.any { it.getAsJsonObject("payload")?.get("ename")?.asString == "TAB_RENDERED" } } }
        // Only the first TAB_RENDERED event is checked; it must name the HOME page.
        assertEquals("HOME", server.Endpoints.analyticsEvents.first { it.getAsJsonObject("payload")?.get("ename")?.asString == "TAB_RENDERED" }
            .getAsJsonObject("payload").get("page_name").asString)
    }

    @Test
    fun tappingATabShowsItsPageAndTracksTheTap() {
        val activity = startHome()
        val bar = activity.binding.bottomNavigationBar
        // Child 3 is "profile", by the tab order asserted in the previous test.
        bar.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.binding.viewPager.currentItem)
        assertEquals("profile", activity.homeViewModel.currentTabId)
        // The last event the tracker recorded must be the tap just made.
        val tap = com.library.zomato.commonskit.commons.CleverTapTracker.events.last()
        assertEquals("Bottom_Nav_Bar_Tapped", tap.name)
        assertEquals("profile", tap.values["Button_Clicked"])
        // The profile tab is the user's profile page.
        assertTrue(activity.pagerAdapter!!.getFragment(3) is com.application.zomato.user.profile.views.ProfileFragment)
    }

    @Test
    fun tappingTheSelectedTabAgainTakesItsFeedBackToTheTop() {
        val activity = startHome()
        val list = (activity.pagerAdapter!!.getFragment(0) as TabsFragment).homeListFragment!!
        // Forty promo rows replace the feed, so it is tall enough to scroll away from the top.
        list.adapter.setItems((1..40).map { com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data(com.zomato.ui.atomiclib.data.text.TextData("offer $it")) })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val feed = list.recyclerView!!
        feed.scrollToPosition(35)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The message reports the feed's size and visible rows, so a failure shows why it could
        // not scroll.
        assertTrue("feed ${feed.width}x${feed.height}, ${feed.childCount} rows shown", feed.canScrollVertically(-1))

        // Tab 0 is already selected, so this is a repeat tap. The 3 s idle lets the scroll back to
        // the top finish before the check.
        activity.binding.bottomNavigationBar.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertFalse(feed.canScrollVertically(-1))
        assertEquals(0, activity.binding.viewPager.currentItem)
    }

    @Test
    fun tappingTheBottomBarImageSendsItsClickActionToBeResolved() {
        val controller = startHomeController()
        val activity = controller.get()
        val image = activity.binding.imageView
        assertEquals(android.view.View.VISIBLE, image.visibility)
        image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // It opens the city's offers: a sheet naming its restaurants.
        val sheet = activity.supportFragmentManager.findFragmentByTag("BaseGenericBottomSheet") as com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
        // The image's click posts its action to actionItemLiveData. The header checked below is
        // read from that action's bottom-sheet data.
        val data = activity.homeViewModel.actionItemLiveData.value?.actionData as com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
        assertTrue(sheet.isAdded)
        assertEquals("Offers in Bengaluru", data.header?.title?.text)
        assertEquals("Meghana Foods, MTR, Truffles, Vidyarthi Bhavan, CTR, Empire", data.header?.subtitle?.text)
        // A rotation brings the sheet back, and the action isn't resolved a second time.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one sheet must be found after recreation: the restored one, with no second copy
        // added by resolving the action again.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.tag == "BaseGenericBottomSheet" })
    }

    @Test
    fun aHomeThatFailsToLoadShowsTheErrorAndItsRetryLoadsItAgain() {
        // The server is down at start: the home fails without texts of its own.
        server.AppServer.start()
        // Starting and then stopping the server leaves nothing to answer while the home loads, so
        // the load fails.
        server.AppServer.stop()
        BasePreferencesManager.putInt(4, "city_id")
        HomeRepoProvider.getRepository().homeLiveData.value = null
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val overlay = activity.binding.nitroOverlay
        // The error view is added to the overlay only once the load has failed, so this polls for
        // it.
        waitFor { overlay.childCount > 0 }
        val error = overlay.getChildAt(0) as android.view.ViewGroup
        assertEquals(android.view.View.VISIBLE, overlay.visibility)
        // No tabs are built from a failed home.
        assertEquals(0, activity.binding.bottomNavigationBar.childCount)

        // The server must be back up before the retry click, or the retry would fail again. The
        // retry button is the error view's last child.
        server.AppServer.start()
        (error.getChildAt(error.childCount - 1) as android.widget.Button).performClick()
        val bar = activity.binding.bottomNavigationBar
        waitFor { bar.childCount > 0 }
        // A successful retry builds all four tabs and hides the error overlay.
        assertEquals(4, bar.childCount)
        assertEquals(android.view.View.GONE, overlay.visibility)
    }

    @Test
    fun theSetLocationButtonOfAHomeTheAppDoesNotServeOpensTheLocationSearch() {
        server.AppServer.start()
        // The server serves no city now: the home of whichever city is current is not served.
        server.Endpoints.cities.clear()
        // The repository is cleared so the home reloads against the emptied city list. Unlike
        // startHome, no city id is saved here.
        HomeRepoProvider.getRepository().homeLiveData.value = null
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val overlay = activity.binding.nitroOverlay
        waitFor { overlay.childCount > 0 }
        val error = overlay.getChildAt(0) as android.view.ViewGroup
        val button = error.getChildAt(error.childCount - 1) as android.widget.Button
        assertEquals("Set location", button.text.toString())
        // Pops every activity already started, so the next check sees only the one the click
        // starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        button.performClick()
        assertEquals(
            "com.zomato.library.locations.search.ui.LocationSearchActivity",
            shadowOf(activity).nextStartedActivity?.component?.className
        )
    }

    @Test
    fun theMicHintsOfTheHomeAreSavedAndHintsItNoLongerSendsAreDropped() {
        server.AppServer.start()
        server.HomeEndpoints.voiceHints["search"] = "Try saying biryani"
        // A hint stored under "micLocation" before start must be cleared once the home's response
        // no longer contains it.
        BasePreferencesManager.putString("micLocation", "an old hint")
        startHome()
        // The hint keyed "search" is saved under "micSearch". The cleared key reads back as the
        // default "".
        assertEquals("Try saying biryani", BasePreferencesManager.getString("micSearch", ""))
        assertEquals("", BasePreferencesManager.getString("micLocation", ""))
    }

    @Test
    fun theHomesGoldToggleShowsOverTheTabsAndFollowsGoldModeSetElsewhere() {
        server.AppServer.start()
        server.HomeEndpoints.goldToggles[4] = "Gold"
        // Gold mode starts off, so the switch is expected unchecked.
        BasePreferencesManager.putBoolean(com.zomato.android.zcommons.search.goldtoggle.GoldToggleView.GOLD_MODE_KEY, false)
        val activity = startHome()
        val container = activity.binding.goldToggleContainer
        assertEquals(View.VISIBLE, container.visibility)
        val switch = (container as android.view.ViewGroup).getChildAt(0) as androidx.appcompat.widget.SwitchCompat
        assertEquals("Gold", switch.text.toString())
        assertFalse(switch.isChecked)

        // Changing the preference outside the toggle, then idling, must check the switch and mark
        // the toggle data selected. This shows the home follows preference changes.
        BasePreferencesManager.putBoolean(com.zomato.android.zcommons.search.goldtoggle.GoldToggleView.GOLD_MODE_KEY, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isChecked)
        assertEquals(true, activity.goldToggleData!!.isSelected)
    }

    @Test
    fun anItemAddedOnHomeJoinsTheInstantCartAndItsStockComesBackAsMaxQuantity() {
        val activity = startHome()
        // The instant cart is shared across tests, so it is cleared, and restaurant 7 is set to
        // match the unavailable entry "7:i2" seeded next.
        InstantCartManagerImpl.cartItems.clear()
        InstantCartManagerImpl.restaurantId = 7
        server.MenuCartEndpoints.unavailableItems += "7:i2"
        val maxes = ArrayList<Any?>()
        // Collects the payload of every max-quantity event, including answers from homes still
        // open from earlier tests.
        val listener = Observer<Any?> { maxes += (it as CommonsEvent).payload }
        EventBus.subscribe(MenuItemMaxQuantityAllowedEvent, listener)
        val item = OrderItem().apply { item_id = "i2"; quantity = 2; unit_cost = 40.0 }
        // Posting the item keyed by CartAnalyticsTracker stands for an add made on home. The home
        // adds it to the instant cart and asks the server about its stock.
        EventBus.post(CommonsEvent(CartAnalyticsTracker, item))

        // The total cost is quantity times unit cost: 2 × 40.0 = 80.0.
        assertEquals(80.0, InstantCartManagerImpl.cartItems["i2"]!![0].total_cost, 0.0)
        waitFor { maxes.isNotEmpty() }
        // (Homes of earlier tests in this run are still subscribed, each answering the same.)
        val max = maxes.first() as MenuItemMaxQuantityAllowedPayload
        assertEquals("i2", max.id)
        // The item is reported unavailable, so its allowed maximum comes back as 0.
        assertEquals(0, max.maxQuantity)
        // Unsubscribing and finishing stop this listener and this home from answering events in
        // later tests.
        EventBus.unsubscribe(MenuItemMaxQuantityAllowedEvent, listener)
        activity.finish()
    }

    @Test
    fun aHomeWithAFloatingVideoShowsItOnceExpandsItOnATapAndReleasesItByItsCross() {
        server.AppServer.start()
        // City 4's home carries a floating video at this URL.
        server.HomeEndpoints.floatingVideos[4] = "http://127.0.0.1/floating.mp4"
        val activity = startHome()
        // Lets the floating video's setup run before its views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val small = activity.binding.floatingVideoView
        val full = activity.binding.floatingFullVideoView
        assertEquals(View.VISIBLE, small.visibility)
        assertEquals("http://127.0.0.1/floating.mp4", activity.pipVideoViewModel!!.videoData!!.url)

        // A tap (down and up without a move) expands the small video into the full one.
        small.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Up at the same point as the down, 10 ms later and with no move between, counts as a tap.
        small.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(activity.isPipExpanded)
        assertEquals(View.VISIBLE, full.visibility)
        // The full video grows from the small one's place; once grown it is restored to its own state.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertEquals(2, activity.getPipState())
        // The expand animator is cleared once it ends.
        assertEquals(null, activity.pipAnimator)

        full.crossButton.performClick()
        // One second covers the close; after it, both views are hidden and both video models are
        // released.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(View.GONE, View.GONE), listOf(small.visibility, full.visibility))
        assertEquals(null, activity.pipVideoViewModel)
        assertEquals(null, activity.fullPipVideoViewModel)
        // It showed once: setting it up again shows nothing.
        HomePipSetupRunnable(activity, activity, NetworkVideoData()).run()
        assertEquals(View.GONE, small.visibility)
    }

    @Test
    fun draggingTheFloatingVideoMovesItWithoutExpandingIt() {
        server.AppServer.start()
        server.HomeEndpoints.floatingVideos[4] = "http://127.0.0.1/floating.mp4"
        val activity = startHome()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val small = activity.binding.floatingVideoView
        val start = small.x to small.y
        small.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        small.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        small.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60f, 40f, 0))
        assertEquals(start.first - 40f to start.second - 60f, small.x to small.y)
        // Because the gesture moved, it is a drag, not a tap: the video stays small and visible.
        assertFalse(activity.isPipExpanded)
        assertEquals(View.VISIBLE, small.visibility)
    }

    @Test
    fun theExpandedFloatingVideosSeekBarHandsTheUsersScrubbingToThePlayer() {
        server.AppServer.start()
        server.HomeEndpoints.floatingVideos[4] = "http://127.0.0.1/floating.mp4"
        val activity = startHome()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val small = activity.binding.floatingVideoView
        small.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        small.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The model's once-a-second refresh redraws the seek bar, which joins it to the player.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        val seekBar = activity.binding.floatingFullVideoView.seekBar
        val model = activity.fullPipVideoViewModel!!

        // Calls the listener registered on the seek bar directly, as a user's touch would. The
        // model must report touching between start and stop.
        shadowOf(seekBar).onSeekBarChangeListener.onStartTrackingTouch(seekBar)
        assertTrue(model.isTouchingSeekbar())
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertFalse(model.isTouchingSeekbar())
    }

    @Test
    fun theSideDrawerIsHostedAndShowsTheUsersHeaderFromTheServer() {
        server.AppServer.start()
        server.ProfileEndpoints.profile["name"] = "Asha"
        server.ProfileEndpoints.bookmarks[1] = "Cafe" to "Bandra"
        // The drawer's cached data is cleared so the drawer loads this test's profile and
        // bookmarks.
        HomeRepoProvider.getRepository().drawerLiveData.value = null
        val activity = startHome()
        val drawer = activity.supportFragmentManager.findFragmentById(com.application.zomato.R.id.drawer_container)
            as com.application.zomato.user.drawer.DrawerFragment
        val view = drawer.requireView()
        val title = view.findViewById<TextView>(com.application.zomato.R.id.title)
        waitFor { title.text.toString() == "Asha" }
        assertEquals("Asha", title.text.toString())
        // One bookmark is seeded, so the subtitle counts 1.
        assertEquals("1 bookmarks", view.findViewById<TextView>(com.application.zomato.R.id.subtitle).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(com.application.zomato.R.id.main_content).visibility)
    }

    @Test
    fun theHomeShowsItsShimmerWhileItLoadsAndTheErrorInItsPlaceOnceTheLoadFails() {
        server.AppServer.start()
        // The city's home answers (with a failure) only once the test has looked at the loading screen.
        val answer = CountDownLatch(1)
        // Overrides the city endpoint. Its handler blocks for up to 10 s on the latch, then
        // answers 500, so the home stays in loading until the test releases it.
        server.AppServer.route("POST", "/gw/home/city") { answer.await(10, TimeUnit.SECONDS); server.Reply(500, "{}") }
        BasePreferencesManager.putInt(4, "city_id")
        HomeRepoProvider.getRepository().homeLiveData.value = null
        val binding = Robolectric.buildActivity(HomeActivity::class.java).setup().get().binding
        // While the answer is held back, the overlay container and shimmer show and the error
        // overlay is hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(binding.overlayContainer.visibility, binding.shimmerView.visibility, binding.nitroOverlay.visibility))

        // Releases the held answer. The 500 then turns the loading screen into the error overlay
        // with the shimmer gone.
        answer.countDown()
        waitFor { binding.nitroOverlay.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.nitroOverlay.visibility)
        assertEquals(View.GONE, binding.shimmerView.visibility)
    }

    /** A feed row that lists find by its id. */
    private class Row(private val rowId: String) : MenuPromoV2Data(TextData(rowId)), Identifiable {
        override fun getId(): String = rowId
    }

    /**
     * The first pager page's list. The !! throws if the feed fragment is not yet created.
     */
    private fun feedOf(activity: HomeActivity): HomeListFragment =
        (activity.pagerAdapter!!.getFragment(0) as TabsFragment).homeListFragment!!

    @Test
    fun aScrollToItemActionOfARailsIconScrollsTheHomeFeedToItsRow() {
        val list = feedOf(startHome())
        // Rows get ids "row 1" to "row 40", so position i holds "row i+1". This is why the action
        // below targets "row ${target + 1}".
        list.adapter.setItems((1..40).map { Row("row $it") })
        val feed = list.recyclerView!!
        feed.scrollToPosition(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The last row laid out: the action scrolls to a row whose view it finds.
        val target = feed.getChildAdapterPosition(feed.getChildAt(feed.childCount - 1))
        val icon = IconData(clickAction = ActionItemData("scroll_to_item", ScrollToItemActionData("row ${target + 1}")))
        // The first argument, the anchor tag, is null because scrolling needs none.
        list.interactionProvider.onTopRightCircularIconClicked(null, feed, icon)
        // Two seconds let the scroll settle before the row's position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The row stops size_40 below the feed's top.
        val row = feed.findViewHolderForAdapterPosition(target)
        // target > 0 rules out a feed that never left the top, and a non-null holder shows the row
        // is laid out.
        assertTrue("row $target of ${feed.childCount} shown, feed ${feed.height}", target > 0 && row != null)
        assertEquals(feed.resources.getDimensionPixelSize(R.dimen.size_40), feed.layoutManager!!.getDecoratedTop(row!!.itemView))
    }

    @Test
    fun aRailsInfoIconOnTheHomeFeedOpensItsTooltipAndASecondTapClosesIt() {
        val list = feedOf(startHome())
        val tip = TooltipDataType1().apply { title = TextData("Free delivery above 199") }
        val icon = IconData(clickAction = ActionItemData("show_tooltip", tip))
        // The first tap on tag "rail-1" shows the tooltip anchored to that tag. The same tag
        // tapped again closes it and clears currentTooltip.
        list.interactionProvider.onTopRightCircularIconClicked("rail-1", list.recyclerView!!, icon)
        val tooltip = list.currentTooltip!!
        assertTrue(tooltip.isShown())
        assertEquals("rail-1", tooltip.anchorTag)

        list.interactionProvider.onTopRightCircularIconClicked("rail-1", list.recyclerView!!, icon)
        assertFalse(tooltip.isShown())
        assertEquals(null, list.currentTooltip)
    }

    /** Starts the home with the stories [stories] on the server and returns the feed's story bubbles as drawn. */
    private fun homeWithStories(vararg stories: Pair<String, List<String>>): Pair<HomeActivity, List<V2ImageTextSnippetType17VR.Holder>> {
        // The server is started before stories are seeded. startHome then reuses that seeded
        // state.
        server.AppServer.start()
        stories.forEach { (id, pages) -> server.HomeEndpoints.stories[id] = pages }
        val home = startHome()
        val feed = feedOf(home).recyclerView!!
        // Stories lead the feed, so the wait is for the last story's position to be bound as a
        // story holder. Positions 0 to n-1 are then the stories in order.
        waitFor { feed.findViewHolderForAdapterPosition(stories.size - 1) is V2ImageTextSnippetType17VR.Holder }
        // The cast fails the test if any of the first n positions is not a story row.
        return home to stories.indices.map { feed.findViewHolderForAdapterPosition(it) as V2ImageTextSnippetType17VR.Holder }
    }

    /** The story screen that [home] last started, once it opened. */
    private fun openedStories(home: HomeActivity): com.zomato.android.zcommons.zStories.ZStoriesActivity {
        // Peeking leaves the intent in place. The next line consumes it and builds the story
        // activity from it.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val stories = Robolectric.buildActivity(com.zomato.android.zcommons.zStories.ZStoriesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return stories
    }

    @Test
    fun aServedCitysFeedLeadsWithItsStoriesAndATappedOneShowsItsPagesInTurn() {
        val (home, rows) = homeWithStories("s1" to listOf("Monsoon menu", "Chef's picks"), "s2" to listOf("New in town"))
        // Each story is a row of its ringed bubble and title, over the restaurants.
        assertEquals(listOf("Monsoon menu", "New in town"), rows.map { it.title.text.toString() })
        // Each bubble must be size_48 wide.
        val bubble = home.resources.getDimensionPixelSize(R.dimen.size_48)
        assertEquals(listOf(bubble, bubble), rows.map { it.image.width })
        // The title sits to the right of the bubble, and each row sits above the next.
        assertTrue(rows[0].title.left >= rows[0].image.right && rows[0].title.width > 0)
        assertTrue(rows[0].itemView.bottom <= rows[1].itemView.top)
        assertEquals(ProgressiveImageView.Status.UNCLICKED, rows[0].image.status)

        rows[0].itemView.performClick()
        val stories = openedStories(home)
        // (Robolectric runs each frame as soon as it is due, so each page's progress runs through at once.)
        val pages = stories.supportFragmentManager.fragments.map { it as com.zomato.android.zcommons.zStories.ZStoryFragmentType1 }
        assertEquals(listOf("Monsoon menu", "Chef's picks"), pages.map { it.requireView().findViewById<TextView>(android.R.id.title).text.toString() })
        // A two-page story ends on page index 1, and the screen finishes once its last page's
        // progress runs out.
        assertEquals(1, stories.viewPager!!.currentItem)
        assertTrue(stories.isFinishing)
        // The bubble's ring shows the story seen.
        assertEquals(ProgressiveImageView.Status.CLICKED, rows[0].image.status)
    }

    @Test
    fun aSecondStoryOnTheHomeFeedOpensOnItsOwnFirstPage() {
        server.AppServer.start()
        // The second story's pages link to the first: they are pages with an action.
        server.HomeEndpoints.storyLinks["s2"] = "s1"
        val (home, rows) = homeWithStories("s1" to listOf("Monsoon menu"), "s2" to listOf("New in town", "Rooftops"))

        rows[1].itemView.performClick()
        val stories = openedStories(home)
        assertEquals(0, stories.viewPager!!.currentItem)
        // Pages with an action are drawn as ZStoryFragmentType5.
        val first = stories.supportFragmentManager.fragments.first() as com.zomato.android.zcommons.zStories.ZStoryFragmentType5
        val title = first.requireView().findViewById<TextView>(android.R.id.title)
        assertEquals("New in town", title.text.toString())
        assertTrue(title.isShown && title.width > 0)
        assertFalse(stories.isFinishing)
    }

    @Test
    fun aStoryGoneFromTheServerGivesItsBubbleItsRingBackAndOpensNothing() {
        val (home, rows) = homeWithStories("s1" to listOf("Monsoon menu"), "s2" to listOf("New in town"))
        // Removed after the feed has drawn it, so the details fetch for s2 fails.
        server.HomeEndpoints.stories.remove("s2")

        rows[1].itemView.performClick()
        // Item 1 is s2's data. Its loading state changes as soon as it is clicked, before the
        // server answers.
        val story = feedOf(home).adapter.items[1] as V2ImageTextSnippetDataType17
        assertEquals(ProgressiveImageView.Status.LOADING, story.progressiveImageData!!.loadingState)
        waitFor { feedOf(home).viewModel.zStoryDetailsLD.value!!.status == Resource.Status.ERROR }
        shadowOf(Looper.getMainLooper()).idle()
        // After the error, the ring goes back to unclicked, the title stays, and no activity is
        // started.
        assertEquals(ProgressiveImageView.Status.UNCLICKED, rows[1].image.status)
        assertEquals("New in town", rows[1].title.text.toString())
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theProfileTabsHeaderShowsTheNameAndBookmarksReadablyOverItsBar() {
        server.AppServer.start()
        server.ProfileEndpoints.profile["name"] = "Meera Pillai"
        server.ProfileEndpoints.bookmarks[1] = "Cafe Leo" to "Bandra"
        server.ProfileEndpoints.bookmarks[2] = "Tandoor House" to "Powai"
        val activity = startHome()
        activity.binding.bottomNavigationBar.getChildAt(3).performClick()
        // The header's binding inside the profile fragment.
        val header = (activity.pagerAdapter!!.getFragment(3) as com.application.zomato.user.profile.views.ProfileFragment).binding!!.profileHeader.binding
        waitFor { header.nameView.text.toString() == "Meera Pillai" }
        shadowOf(Looper.getMainLooper()).idle()
        // The bar's colour is read from either drawable type; any other background fails the test
        // with its type named.
        val bar = when (val background = header.appBar.background) {
            is android.graphics.drawable.ColorDrawable -> background.color
            is com.google.android.material.shape.MaterialShapeDrawable -> background.fillColor!!.defaultColor
            else -> throw AssertionError("bar background $background")
        }
        for ((text, view) in listOf("Meera Pillai" to header.nameView, "2 bookmarks" to header.subtitleView)) {
            assertEquals(text, view.text.toString())
            assertTrue("$text: ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
            // Contrast ratio (L1 + 0.05) / (L2 + 0.05). Either order may hold 4.5, since the test
            // does not know which colour is lighter. Example: white on black gives 1.05 / 0.05 =
            // 21.
            val contrast = (luminance(view.currentTextColor) + 0.05) / (luminance(bar) + 0.05)
            assertTrue("$text on its bar: contrast $contrast", contrast >= 4.5 || 1 / contrast >= 4.5)
        }
        assertTrue(header.nameView.bottom <= header.subtitleView.top)
    }

    /**
     * Relative luminance from 0.0 (black) to 1.0 (white).
     */
    private fun luminance(color: Int): Double = androidx.core.graphics.ColorUtils.calculateLuminance(color)

    @Test
    fun aSeeMoreButtonOnTheHomeFeedOpensItsSectionInPlaceAndItsSecondTapTakesItOut() {
        val list = feedOf(startHome())
        val shown = listOf(Row("a"), Row("b"))
        val button = ZCollapsibleButtonRendererData(clickAction = ActionItemData("expand", object : Identifiable {
            override fun getId() = "offers"
        }))
        val more = listOf(Row("c"), Row("d"), button)
        val tail = Row("z")
        // Registers section "offers" with its shown rows and its extra rows. The button's action
        // data has id "offers", which links a click on it to this section.
        list.viewModel.collapsibleSections["offers"] = HomeListViewModel.CollapsibleSection(shown, more)
        // (The feed draws no collapsible buttons: the rows are kept, not laid out.)
        list.adapter.items.clear()
        list.adapter.items.addAll(shown + button + tail)

        // Expanding replaces the button with the extra rows, which end with the button itself: a,
        // b, c, d, button, z.
        list.interactionProvider.onCollapsibleItemClicked(button)
        assertEquals(shown + more + tail, list.adapter.items)
        assertTrue(button.isExpanded)

        // Collapsing removes the extra rows and puts the button back in their place: a, b, button,
        // z.
        list.interactionProvider.onCollapsibleItemClicked(button)
        assertEquals(shown + button + tail, list.adapter.items)
        assertFalse(button.isExpanded)
    }

    @Test
    fun anActionPostedForTheHomeIsResolvedOnTheHomeScreen() {
        val activity = startHome()
        // Setting the LiveData on the main thread notifies the home's observer at once. A
        // "dismiss_page" action finishes the activity.
        activity.homeViewModel.actionItemLiveData.value = ActionItemData("dismiss_page")
        assertTrue(activity.isFinishing)
    }
}
