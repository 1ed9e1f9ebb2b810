/*
 * Tests PDPBottomSheetFragment, shown under the tag "pdp" in a plain activity, against
 * AppServerRule. await idles the main looper for up to 20 s. cartQuantity refreshes the cart
 * repository while blocking and returns the product's quantity, or null when the cart has no row
 * for it. For product 101, four taps on add stop at 3, three removes take the row out of the cart,
 * and close dismisses the sheet. Product 999 sets the error live data, and add then leaves the
 * quantity at 0.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** A product's sheet shows the store's product and keeps its quantity in the cart, within its stock. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PDPBottomSheetTest {

    @get:Rule
    val server = AppServerRule()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * null means the product has no cart row at all, which is different from a quantity of 0.
     */
    private fun cartQuantity(productId: Int) = runBlocking { QuickDeliveryLib.getCartRepository().refresh() }.firstOrNull { it.productId == productId }?.quantity

    private fun open(productId: Int): PDPBottomSheetFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return PDPBottomSheetFragment.newInstance(productId).also {
            it.show(activity.supportFragmentManager, "pdp")
            // executePendingTransactions makes show() take effect before the sheet is returned.
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    @Test
    fun addingPutsTheProductInTheCartUpToItsStockAndRemovingTakesItOut() {
        val sheet = open(101)
        await { sheet.nameText.text.toString() == "Toned Milk · 1 L" }
        assertEquals("₹56", sheet.priceText.text.toString())
        // Four taps end at 3, so the sheet keeps the quantity within the product's stock.
        repeat(4) { sheet.addButton.performClick() }
        await { cartQuantity(101) == 3 }
        assertEquals("3", sheet.quantityText.text.toString())

        repeat(3) { sheet.removeButton.performClick() }
        // Removing down to zero deletes the cart row, so the lookup returns null while the sheet
        // shows "0".
        await { cartQuantity(101) == null }
        assertEquals("0", sheet.quantityText.text.toString())

        sheet.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dismissal runs once the looper has idled, after which the fragment is no longer
        // added.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun anUnknownProductShowsTheError() {
        val sheet = open(999)
        await { sheet.viewModel?.errorLiveData?.value == true }
        assertTrue(sheet.nameText.text.isNotEmpty())
        sheet.addButton.performClick()
        // When the product failed to load, a tap on add must leave the quantity at "0".
        assertEquals("0", sheet.quantityText.text.toString())
    }
}
