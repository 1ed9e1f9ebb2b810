/*
 * Wraps OrderForSomeOneService and hands results out through two LiveData fields. fetchContacts
 * and addContact each set loading and then success or error on the same LiveData, so observers see
 * two values per call; removeContact only returns whether the server answered "success". Each
 * exception is logged with CommonsLogger and turned into an error or false instead of being
 * thrown. Setting a LiveData value must happen on the main thread, so these suspend functions need
 * a main-thread coroutine.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource

/** Loads the user's contacts and adds or removes one, posting each answer as a resource. */
class OrderForSomeOneRepository(private val service: OrderForSomeOneService) {

    val contactDetailsLiveData = MutableLiveData<Resource<AllContactDetails>>()

    val addContactLiveData = MutableLiveData<Resource<ContactSectionItem>>()

    suspend fun fetchContacts(url: String?) {
        // Loading keeps the last loaded details so the page can go on showing them while it
        // reloads.
        contactDetailsLiveData.value = Resource.loading(contactDetailsLiveData.value?.data)
        contactDetailsLiveData.value = try {
            // A null or empty url falls back to CONTACTS_PATH.
            val response = service.getContacts(url?.takeIf { it.isNotEmpty() } ?: CONTACTS_PATH)
            val body = response.body()
            // Success needs an HTTP success, a body and status "success"; an HTTP 200 with status
            // "failure" becomes an error carrying the body's message and the previous data.
            if (response.isSuccessful && body != null && body.status == "success") Resource.success(body)
            else Resource.error(body?.message ?: response.message(), contactDetailsLiveData.value?.data)
        } catch (e: Exception) {
            CommonsLogger.logException(e)
            // The previous details are kept on failure too; the message may be null.
            Resource.error(e.message, contactDetailsLiveData.value?.data)
        }
    }

    suspend fun addContact(request: AddContactRequestDTO) {
        // Unlike the contact list, no earlier added contact is carried into loading.
        addContactLiveData.value = Resource.loading(null)
        addContactLiveData.value = try {
            val body = service.addContact(request.name, request.phone).body()
            if (body?.get("status")?.asString == "success") {
                // The "contact" member is parsed with Gson; when it is absent Gson yields null,
                // giving a success with no data.
                Resource.success(Gson().fromJson(body.get("contact"), ContactSectionItem::class.java))
            } else Resource.error(body?.get("message")?.asString ?: "Could not add the contact", null)
        } catch (e: Exception) {
            CommonsLogger.logException(e)
            Resource.error(e.message, null)
        }
    }

    suspend fun removeContact(id: String): Boolean = try {
        // True only for status "success"; an HTTP error has no body and so gives false.
        service.removeContact(id).body()?.get("status")?.asString == "success"
    } catch (e: Exception) {
        CommonsLogger.logException(e)
        false
    }

    companion object {
        /**
         * A relative path, resolved against the Retrofit base URL.
         */
        const val CONTACTS_PATH = "order/contacts"
    }
}
