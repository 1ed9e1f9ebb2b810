/*
 * Exercises HomeListFragment in a Robolectric FragmentActivity: an action run on start,
 * pull-to-refresh, cart events arriving over EventBus, snippet taps and dismissals, and the header
 * of a v5 feed. Each test commits the fragment with commitNow, so its views, adapter and view
 * model exist at once. It then drives the fragment through the same collaborators the fragment
 * uses: HomeRefreshListener, HomeSwitchTask, the adapter and interactionProvider. A "dismiss_page"
 * action shows up only as the activity starting to finish.
 */
package com.library.zomato.ordering.home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.utils.CartAnalyticsTracker
import com.library.zomato.ordering.utils.MenuItemMaxQuantityAllowedEvent
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ItemQuantityUpdate
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.MaxQuantityUpdate
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeListFragmentTest {

    @Test
    fun pendingActionRunsOnceAndPullToRefreshReloadsWithSpinner() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeListFragment.newInstance("delivery", ActionItemData("dismiss_page"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Right after commitNow the action has not run; it waits on the main looper, so the idle
        // below is what carries it out.
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        // The action the list was opened with runs through the resolver once it has started.
        assertTrue(activity.isFinishing)
        // pendingAction is cleared once the action has run.
        assertEquals(null, fragment.pendingAction)
        assertEquals(HomeListViewModel.RequestType.NORMAL, fragment.viewModel.requestType)

        // onRefresh switches the view model to PULL_TO_REFRESH, sets pullToRefresh and shows the
        // spinner, all before the method returns.
        HomeRefreshListener(fragment).onRefresh()
        assertTrue(fragment.pullToRefresh)
        assertEquals(HomeListViewModel.RequestType.PULL_TO_REFRESH, fragment.viewModel.requestType)
        assertTrue(fragment.swipeRefreshLayout!!.isRefreshing)

        // A finished page load clears both the flag and the spinner.
        fragment.onPageLoaded("page")
        assertFalse(fragment.pullToRefresh)
        assertFalse(fragment.swipeRefreshLayout!!.isRefreshing)
        // Running HomeSwitchTask with index 0 leaves the request type at NORMAL.
        HomeSwitchTask(fragment, 0).run()
        assertEquals(HomeListViewModel.RequestType.NORMAL, fragment.viewModel.requestType)
    }

    @Test
    fun cartChangesPostedOnTheBusReachTheFeedAsQuantityPayloads() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeListFragment.newInstance("delivery")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Records the payload of each item-range change, in order, so each bus event can be
        // matched to its update.
        val payloads = ArrayList<Any?>()
        fragment.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { payloads += payload }
        })
        // The payloads are read without idling the looper, so the bus must deliver to the fragment
        // on the posting thread. Item "42" with quantity 3 becomes an ItemQuantityUpdate, and the
        // max-quantity event becomes a MaxQuantityUpdate of 5.
        EventBus.post(CommonsEvent(CartAnalyticsTracker, OrderItem().apply { item_id = "42"; quantity = 3 }))
        EventBus.post(CommonsEvent(MenuItemMaxQuantityAllowedEvent, MenuItemMaxQuantityAllowedPayload("42", 5)))
        val quantity = payloads[0] as ItemQuantityUpdate
        val max = payloads[1] as MaxQuantityUpdate
        assertEquals(listOf("42", 3, "42", 5), listOf(quantity.id, quantity.quantity, max.id, max.maxQuantity))

        // Once removed, the fragment gets no more bus events, so the third post adds nothing and
        // the count stays 2.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        EventBus.post(CommonsEvent(CartAnalyticsTracker, OrderItem()))
        assertEquals(2, payloads.size)
    }

    @Test
    fun aFeedSnippetsTapRunsItsActionThroughTheHomeInteractionProvider() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeListFragment.newInstance("delivery")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The promo carries the same "dismiss_page" action as the first test, so a tap that
        // reaches the action handling finishes the activity.
        fragment.adapter.setItems(listOf(MenuPromoV2Data(TextData("50% off"), clickAction = ActionItemData("dismiss_page"))))
        // createViewHolder and bindViewHolder build the row directly, without waiting for a
        // RecyclerView layout pass.
        val row = fragment.adapter.createViewHolder(fragment.recyclerView!!, fragment.adapter.getItemViewType(0))
        fragment.adapter.bindViewHolder(row, 0)
        assertEquals("50% off", (row.itemView as TextView).text.toString())
        row.itemView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHomeProviderGatesBookmarksOnLoginAndDismissesTheFirstClosableCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeListFragment.newInstance("delivery")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val bookmark = ToggleButtonData("res-1", false)
        // With no "uid" stored, the toggle starts the activity checked below and leaves
        // bookmarkStateLD unset.
        BasePreferencesManager.remove("uid")
        fragment.interactionProvider.onToggleInteracted(bookmark, "res-1")
        assertEquals(ZomatoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(null, fragment.viewModel.bookmarkStateLD.value)

        // Once a uid is stored, the same toggle posts the bookmark's id with its state flipped
        // from false to true.
        BasePreferencesManager.putInt(7, "uid")
        fragment.interactionProvider.onToggleInteracted(bookmark, "res-1")
        assertEquals("res-1" to true, fragment.viewModel.bookmarkStateLD.value)

        val promo = MenuPromoV2Data(TextData("50% off"))
        val second = ImageTextSnippetDataType24("b")
        fragment.adapter.setItems(listOf(ImageTextSnippetDataType24("a"), promo, second))
        // Although second is passed, the expected list drops "a", the first
        // ImageTextSnippetDataType24, and keeps second.
        fragment.interactionProvider.onSnippetDismissed(second)
        assertEquals(listOf(promo, second), fragment.adapter.items)
    }

    @Test
    fun atTheTopOfAHomeV5FeedTheStickyHeaderTurnsWhiteAndRaised() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // KEY_HOME_V5 goes into the arguments before the commit, so it is in place when the
        // fragment starts.
        val fragment = HomeListFragment.newInstance("delivery").apply { requireArguments().putBoolean(HomeListFragment.KEY_HOME_V5, true) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.adapter.setItems((1..3).map { MenuPromoV2Data(TextData("offer $it")) })
        // Advancing 100 ms of looper time lets work posted for the new rows run before the header
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        val background = fragment.headerBackground!!.background as android.graphics.drawable.ColorDrawable
        assertEquals(android.graphics.Color.WHITE, background.color)
        assertEquals(activity.resources.getDimension(com.application.zomato.R.dimen.sushi_spacing_nano), fragment.headerShadow!!.elevation, 0f)
    }
}
