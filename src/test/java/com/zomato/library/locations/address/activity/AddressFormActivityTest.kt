/*
 * Tests the address form opened as from the location search's add-address entry. newAddressForm
 * builds the intent with that source in the init model and starts the activity. typeInto lays out
 * the form's list and writes into the EditText of the row at a given position. The first test
 * submits an empty form, which the server refuses while the form stays open. It then fills in the
 * title and subtitle rows and expects a save request without an address_id and a RESULT_OK intent
 * carrying the saved address.
 */
package com.zomato.library.locations.address.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.v2.rv.EditAddressViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule
import testsupport.waitFor

/** The address form as the location search's add-address opens it: typed inputs are saved as a new address. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddressFormActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * The init model travels as an intent extra under KEY_INIT_MODEL, which the activity reads at
     * creation.
     */
    private fun newAddressForm(): AddressFormActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressFormActivity::class.java)
            .putExtra(AddressFormActivity.KEY_INIT_MODEL, AddressFormInitModel(source = AddressFormSource.LOCATION_SEARCH))
        return Robolectric.buildActivity(AddressFormActivity::class.java, intent).setup().get()
    }

    @Test
    fun aNamelessAddressIsRefusedAndTheFormStaysThenTheNamedOneIsSaved() {
        val form = newAddressForm()
        val saves = { AppServer.received.filter { it.path == "/gw/user/address/save" } }
        // Even an empty form posts a save, so the test waits for that first request to reach the
        // server.
        form.binding.submitButton.button.performClick()
        waitFor { saves().size == 1 }
        // Thirty rounds of idling and 10 ms sleeps let the refused response be handled before the
        // test checks that the form is still open.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(form.isFinishing)

        // Position 0 is the title row and position 1 the subtitle row. The asserts below read them
        // back as displayTitle and subtitle.
        typeInto(form, 0, "Gym")
        typeInto(form, 1, "4 Lake Road")
        form.binding.submitButton.button.performClick()
        waitFor { form.isFinishing }

        assertEquals("4 Lake Road", saves().last().form["subtitle"])
        // No address_id is sent, which is how the request marks a new address rather than an edit.
        assertEquals(null, saves().last().form["address_id"])
        // The result intent carries the saved address as a Serializable under "address".
        val result = shadowOf(form).resultIntent.getSerializableExtra("address") as UserAddress
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals("Gym", result.displayTitle)
    }

    @Test
    fun theBackButtonClosesTheForm() {
        val form = newAddressForm()
        form.binding.backButton.performClick()
        assertTrue(form.isFinishing)
    }

    companion object {
        /** Types [text] into the form's input at [position]. */
        fun typeInto(form: AddressFormActivity, position: Int, text: String) {
            val list = form.binding.contentRecycler
            // measure(0, 0) passes UNSPECIFIED specs, and the layout that follows creates the row
            // holders; findViewHolderForAdapterPosition finds only rows that are laid out.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            (list.findViewHolderForAdapterPosition(position) as EditAddressViewHolder).addressSnippet.editAddress.editText.setText(text)
        }
    }
}
