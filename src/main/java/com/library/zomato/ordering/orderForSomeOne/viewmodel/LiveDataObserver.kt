/*
 * One Observer class serves two kinds of stream, chosen by type. Type 0 applies the result of
 * adding a contact to the view model state. Any other type passes values to a plain function. The
 * constructor arguments must match the type, because every branch casts them without checking.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.android.zcommons.utils.DefaultValueLiveData
import com.zomato.commons.network.Resource

/**
 * Shared observer: type 0 handles add-contact responses, any other type forwards
 * values (or the live data's default value) to a wrapped observer function.
 */
class LiveDataObserver(
    @JvmField val target: Any?,
    @JvmField val liveData: MutableLiveData<*>,
    @JvmField val type: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A type 0 observer built with any other target or live data throws
                // ClassCastException here on the first emission.
                val impl = target as OrderForSomeOneViewModelImpl
                val addContactLiveData = liveData as MediatorLiveData<ContactSectionItem?>
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val contactSectionItem = resource.data as ContactSectionItem?
                        if (contactSectionItem != null) {
                            val previousContact = impl.selectedContact
                            if (previousContact != null) {
                                previousContact.isSelected = false
                            }
                            // The previous contact is deselected and then posted before
                            // selectedContact is replaced, so listeners get the old item with
                            // isSelected false. When nothing was selected before, they get null.
                            impl.contactUpdateLiveData.value = impl.selectedContact
                            impl.selectedContact = contactSectionItem
                            // Clearing the pending request after a success means a later ERROR
                            // finds null and offers no retry.
                            impl.pendingAddContactRequest = null
                            val contactDetails = impl.repository.contactDetailsLiveData.value
                            val allContactDetails = contactDetails?.data as AllContactDetails?
                            if (contactDetails == null || allContactDetails == null || allContactDetails.bottomButton == null) {
                                impl.handleApiAction(null)
                            } else {
                                impl.updateBottomButton()
                                addContactLiveData.value = contactSectionItem
                            }
                        }
                        // This runs on every SUCCESS, even when the data is null and the selection
                        // stays unchanged.
                        impl.onAddContactSuccess()
                    }
                    // An error that arrives with no pending request is dropped silently. LOADING
                    // and any other status fall to the empty branch.
                    Resource.Status.ERROR -> {
                        val request = impl.pendingAddContactRequest
                        if (request != null) {
                            // Retry action offered with the failure
                            val operation = { impl.addContact(request) }
                            impl.handleAddContactFailure(resource.message, operation)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val observer = target as (Any?) -> Unit
                val defaultValueLiveData = liveData as DefaultValueLiveData<*>
                // A null emission is replaced by defaultValue, so the function never receives null
                // unless defaultValue itself is null.
                observer.invoke(value ?: defaultValueLiveData.defaultValue)
            }
        }
    }
}
