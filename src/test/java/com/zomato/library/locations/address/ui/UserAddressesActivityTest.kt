/*
 * Tests the user's address book against AppServer. The activity loads the saved addresses as
 * UserAddressItem rows, followed by a final add-address row. tapInRowMenu drives the first address
 * row's popup menu by calling its listeners directly, so no popup has to be shown. The tests cover
 * deleting after a confirm dialog, a failed fetch, and the row menu's edit item, which opens the
 * location picker or, with the add_address_v3 flag on, the address form. In the form case the
 * edited address is saved under its own id, and the result is fed back to the book.
 */
package com.zomato.library.locations.address.ui

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.activity.AddressFormActivityTest
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import server.AppServer
import testsupport.AppServerRule
import testsupport.waitFor

/** The address book: the user's own saved addresses from the server, and a row's menu deletes one after a confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserAddressesActivityTest {

    @get:Rule
    val server = AppServerRule()

    /** Opens the menu of the first address row and taps its item [id]. */
    private fun tapInRowMenu(activity: UserAddressesActivity, id: Int) {
        // The list must be measured and laid out before findViewHolderForAdapterPosition can
        // return a holder.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1) as UserAddressViewHolder
        // Invokes the row's click listener with the row's view, which opens the popup menu that
        // ShadowPopupMenu then records as the latest.
        row.listItem.data.proceedOnClickListener.onClick(row.listItem)
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Fires the menu item's click listener for the given id directly, as a tap on that item
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
    }

    @Test
    fun rowsComeFromTheServerAndTheRowMenuDeletesAfterAConfirm() {
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        val titles = { activity.adapter.items.filterIsInstance<UserAddressItem>().map { it.address.displayTitle } }
        waitFor { titles().isNotEmpty() }
        assertEquals(listOf("Home", "Work"), titles())
        // The last adapter item is of type 2, the row that follows the addresses.
        assertEquals(2, activity.adapter.items.last().type)

        // Delete first asks for a confirm: the latest dialog is the ZomatoDialogSnippet, and only
        // its positive button sends the delete.
        tapInRowMenu(activity, R.id.action_delete)
        (ShadowDialog.getLatestDialog() as ZomatoDialogSnippet).positiveButton.performClick()

        // The list shrinks only after the server's delete answer, so the test waits for it.
        waitFor { titles() == listOf("Home") }
        assertEquals(listOf("Home"), titles())
    }

    @Test
    fun aFailedFetchSaysSoInsteadOfShowingAnEmptyAddressBook() {
        // Stopping the server before the activity starts makes the address fetch fail.
        AppServer.stop()
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast())
        // The empty-book container stays hidden, so a failed fetch is not shown as having no
        // addresses.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.orders_no_data_container).visibility)
    }

    @Test
    fun theRowMenusEditOpensTheLocationPickerForAResult() {
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        waitFor { activity.adapter.items.any { it is UserAddressItem } }
        tapInRowMenu(activity, R.id.action_edit)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ConsumerLocationSearchActivity::class.java.name, started.intent.component!!.className)
        // Without the flag, edit starts the picker with locationSearchRequestCode, so its result
        // returns to this activity.
        assertEquals(activity.locationSearchRequestCode, started.requestCode)
    }

    @Test
    fun theAddAddressRowOpensTheLocationPickerFromTheAddressBook() {
        val book = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        waitFor { book.adapter.items.any { it is UserAddressItem } }
        val list = book.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The add-address row is the adapter's last item, and its zav_add_an_address view is what
        // opens the picker.
        list.findViewHolderForAdapterPosition(book.adapter.itemCount - 1)!!.itemView.findViewById<View>(R.id.zav_add_an_address).performClick()
        val started = shadowOf(book).nextStartedActivityForResult
        assertEquals(ConsumerLocationSearchActivity::class.java.name, started.intent.component!!.className)
        // The picker is told it was opened from the address book through the source packed in its
        // extras.
        assertEquals(LocationSearchSource.ADDRESS_BOOK, LocationSearchConfigUtils.fromBundle(started.intent.extras).source)
    }

    @Test
    fun withTheNewFormTheRowMenusEditOpensItFilledFromTheServerAndSavesOverTheAddress() {
        // The flag must be set before the activity starts, since the test expects edit to open the
        // address form rather than the picker.
        BasePreferencesManager.putBoolean("is_add_address_v3_enabled", true)
        val book = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        waitFor { book.adapter.items.any { it is UserAddressItem } }
        tapInRowMenu(book, R.id.action_edit)
        val started = shadowOf(book).nextStartedActivityForResult
        // With the flag on, the request code is editAddressRequestCode, which is how the book
        // tells this result apart from a picker result.
        assertEquals(book.editAddressRequestCode, started.requestCode)

        // The form is started from the very intent the book fired, so it gets the same extras.
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, started.intent).setup().get()
        // Waits until the form's fields are filled from the server's copy of the address, not just
        // created empty.
        waitFor { form.adapter.items.any { (it as AddressField).text == "Cyber City, Gurugram" } }
        assertEquals("Work", (form.adapter.items[0] as AddressField).text)
        AddressFormActivityTest.typeInto(form, 1, "DLF Phase 2, Gurugram")
        form.binding.submitButton.button.performClick()
        waitFor { form.isFinishing }

        val saved = AppServer.received.last { it.path == "/gw/user/address/save" }.form
        // The save carries the existing id 102, so the server updates that address instead of
        // adding one. The untouched title is sent as it was.
        assertEquals("102", saved["address_id"])
        assertEquals("Work", saved["title"])
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Hands the form's result back to the book as if the form had finished, so the book
        // reloads its list.
        shadowOf(book).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        waitFor { book.addresses.any { it?.displaySubtitle == "DLF Phase 2, Gurugram" } }
        // Both ids remain, in the order 101 then 102, so the edited address stays in place.
        assertEquals(listOf(101, 102), book.addresses.map { it?.id })
    }
}
