/*
 * Tests OrderForSomeOneViewModelImpl directly, with a repository built on a real Retrofit service
 * that reaches the AppServerRule server. loadedViewModel keeps the add-contact and row LiveData
 * observed for the whole test, then polls until the rows arrive. The tests cover two cases: a
 * contact the server accepts becomes the selection and enables submit, and a refused contact
 * yields a message with a retry that resends the request.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import android.os.Looper
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.orderForSomeOne.repository.OrderForSomeOneRepository
import com.library.zomato.ordering.orderForSomeOne.repository.OrderForSomeOneService
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule

/** Picking and adding the contact an order is placed for, through OrderForSomeOneViewModelImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderForSomeOneViewModelImplTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Polls for up to ten seconds. Each round runs the main looper's pending tasks, where LiveData
     * values land, then sleeps 10 ms so network threads can progress. Past the deadline it fails
     * the test.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun loadedViewModel(): OrderForSomeOneViewModelImpl {
        val vm = OrderForSomeOneViewModelImpl(OrderForSomeOneRepository(RetrofitHelper.createService(OrderForSomeOneService::class.java, null)))
        // Empty observers keep these LiveData active, so values that are only computed while
        // observed still arrive.
        vm.addContactLiveData.observeForever { }
        vm.getRvItemsLiveData().observeForever { }
        await { vm.getRvItemsLiveData().value != null }
        return vm
    }

    @Test
    fun anAddedContactIsPickedForTheOrder() {
        val vm = loadedViewModel()
        assertEquals(1, vm.getRvItemsLiveData().value!!.size)
        assertEquals(false, vm.getSubmitEnabledLiveData().value)

        // The phone is sent with a country prefix and spaces. The selected contact's phone comes
        // back as the ten digits 9800000002.
        vm.addContact(AddContactRequestDTO("Ravi", "+91 98000 00002"))
        await { vm.addContactLiveData.value != null }

        assertEquals("9800000002", vm.selectedContact!!.phone)
        assertEquals(vm.selectedContact, vm.addContactLiveData.value)
        assertEquals(true, vm.getSubmitEnabledLiveData().value)
        // Once the request is accepted it is no longer held as pending, so there is nothing left
        // to retry.
        assertEquals(null, vm.pendingAddContactRequest)
    }

    @Test
    fun aRefusedContactOffersItsRetry() {
        val vm = loadedViewModel()
        vm.addContact(AddContactRequestDTO("Ravi", "12345"))
        // Five digits are refused. The failure arrives as an event whose peekContent gives the
        // message and a retry function.
        await { vm.addContactFailureLiveData.value != null }

        val first = vm.addContactFailureLiveData.value!!
        val (message, retry) = first.peekContent()
        assertEquals("Enter a valid 10-digit number", message)
        retry()
        // Comparing with !== waits for a new failure event even though it carries the same
        // message. The server then has two add requests, and no contact is selected.
        await { vm.addContactFailureLiveData.value !== first }
        assertEquals(2, AppServer.received.count { it.path == "/order/contacts/add" })
        assertEquals(null, vm.selectedContact)
        assertFalse(vm.loadingLiveData.value!!)
    }
}
