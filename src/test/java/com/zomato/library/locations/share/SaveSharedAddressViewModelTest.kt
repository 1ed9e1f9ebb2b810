/*
 * Takes the first saved address in the server's data whose owner is not self, loads it through
 * SaveSharedAddressViewModel and checks the single item's title. It then saves it and expects a
 * Close event and a new last saved address with the same title owned by self. A second model built
 * with id -1 checks that loading an address that cannot be found also ends in Close. Events are
 * collected through observeForever, and waitFor polls until the asynchronous load or save has
 * produced them.
 */
package com.zomato.library.locations.share

import com.zomato.library.locations.address.v2.models.LocationActionData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** Saving an address shared with the user, through the app's service to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SaveSharedAddressViewModelTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun theSharedAddressIsShownThenSavedAsTheUsersOwnAndTheSheetCloses() {
        val shared = Endpoints.savedAddresses.first { it.owner != "self" }
        val model = SaveSharedAddressViewModel(shared.id)
        val events = ArrayList<SaveSharedAddressEvent>()
        model.events.observeForever { events.add(it) }

        model.load()
        waitFor { model.items.value != null }
        assertEquals(shared.title, (model.items.value!!.single() as LocationActionData).title?.text)

        model.onSaveAddrButtonClicked()
        waitFor { SaveSharedAddressEvent.Close in events }
        assertEquals(SaveSharedAddressEvent.Close, events.last())
        // The saved copy is appended to the server's list, so its last entry is the user's own
        // copy.
        val own = Endpoints.savedAddresses.last()
        assertEquals(listOf(shared.title, "self"), listOf(own.title, own.owner))

        // An address no longer shared closes the sheet with a message.
        events.clear()
        SaveSharedAddressViewModel(-1).apply { this.events.observeForever { events.add(it) } }.load()
        waitFor { events.isNotEmpty() }
        assertEquals(SaveSharedAddressEvent.Close, events.last())
    }
}
