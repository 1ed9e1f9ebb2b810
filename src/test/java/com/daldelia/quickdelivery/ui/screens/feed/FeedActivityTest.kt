/*
 * Drives FeedActivity's search: the text is typed into searchField, the keyboard's search action
 * is fired, and the test waits for the rows. The rows() extension reads each child of productList
 * as a ZTextView's text. A search for "e" gives three rows in a fixed order, with an out-of-stock
 * suffix on one of them; tapping the second row opens the "pdp" sheet for that product. A search
 * with no match shows a message and leaves the list empty.
 */
package com.daldelia.quickdelivery.ui.screens.feed

import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.await

/** The feed lists the store's products by the searched name, and a product's row opens its sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FeedActivityTest {

    @get:Rule
    val server = AppServerRule()


    /**
     * The cast throws if any row is not a ZTextView.
     */
    private fun FeedActivity.rows() = (0 until productList.childCount).map { (productList.getChildAt(it) as ZTextView).text.toString() }

    @Test
    fun aSearchListsTheMatchingProductsAndARowOpensItsSheet() {
        val activity = Robolectric.buildActivity(FeedActivity::class.java).setup().get()
        activity.searchField.setText("e")
        // onEditorAction with IME_ACTION_SEARCH stands for pressing the search key on the
        // keyboard.
        activity.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { activity.productList.childCount == 3 }
        // Each row reads name · price, and an unavailable product gains " · Out of stock".
        assertEquals(listOf("Toned Milk · ₹56", "Brown Bread · ₹40", "Eggs · ₹84 · Out of stock"), activity.rows())

        activity.productList.getChildAt(1).performClick()
        // Idling commits the sheet's fragment transaction, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("pdp") as PDPBottomSheetFragment
        await { sheet.nameText.text.toString() == "Brown Bread · 400 g" }

        activity.searchField.setText("cheese")
        activity.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { activity.messageView.text.toString() == "No products found" }
        // The earlier three rows must have been cleared, not just covered by the message.
        assertEquals(0, activity.productList.childCount)
    }
}
