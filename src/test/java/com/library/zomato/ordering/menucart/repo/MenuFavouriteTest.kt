/*
 * Drives MenuCartSharedModelImpl.toggleItemFavoriteState through a mark, an unmark and a second
 * unmark of one menu item, against the AppServer that AppServerRule runs for the test. Each toggle
 * completes asynchronously, so the test polls favPayloadLD, whose state and isError fields report
 * the outcome. It then checks the item's bookmarkId in menuItemMap, bookmarkStateLD and
 * errorToastLD. The three steps build on each other, since each toggle starts from the bookmark
 * the previous one left on the item and the server.
 */
package com.library.zomato.ordering.menucart.repo

import android.os.Looper
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** Marking and unmarking a menu item as a favourite through the bookmark callbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuFavouriteTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Checks [done] and, while it is false, idles the main looper so posted LiveData values are
     * applied, then sleeps 10 ms so background work can progress; after 10 seconds it throws
     * AssertionError.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aMarkedItemKeepsItsBookmarkUntilUnmarkedAndAFailedUnmarkRestoresTheMark() {
        val store = MenuCartSharedModelImpl(
            MenuCartInitModel(5, OrderType.DELIVERY, false, 0, 0, "test", false, false, true, false, false, null,
                null, null, false, "₹", "INR", false, DeliveryFlowType.DEFAULT, 1, null, null, null)
        )
        // The assertions read bookmarkId back from this same menuItemMap entry, so the item is
        // registered before any toggle.
        store.menuItemMap["d1"] = ZMenuItem().apply { id = "d1" }

        store.toggleItemFavoriteState(ToggleState.STATE_MARKED, "d1", false)
        await { store.favPayloadLD.value != null }
        assertEquals(ToggleState.STATE_MARKED, store.favPayloadLD.value!!.state)
        // The mark writes the server's bookmark id, asserted as bm_1, onto the item and publishes
        // the item id paired with true.
        assertEquals("bm_1", store.menuItemMap["d1"]!!.bookmarkId)
        assertEquals(Pair("d1", true), store.bookmarkStateLD.value)

        store.toggleItemFavoriteState(ToggleState.STATE_UNMARKED, "d1", false)
        // favPayloadLD still holds the payload from the mark, so this waits for its state to
        // change rather than for a non-null value.
        await { store.favPayloadLD.value!!.state == ToggleState.STATE_UNMARKED }
        assertEquals(null, store.menuItemMap["d1"]!!.bookmarkId)

        // Unmarking again finds no bookmark on the server: the toggle goes back to marked, with the toast.
        store.toggleItemFavoriteState(ToggleState.STATE_UNMARKED, "d1", true)
        await { store.favPayloadLD.value!!.isError }
        assertEquals(ToggleState.STATE_MARKED, store.favPayloadLD.value!!.state)
        assertEquals(true, store.errorToastLD.value != null)
    }
}
