/*
 * The contract a contact-picking screen relies on. It exposes live data the screen observes (list
 * items, header, bottom button, loading, shimmer, overlay, failure toasts) and commands for user
 * actions such as selecting, adding and removing contacts.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.CommonsResult
import com.zomato.crystal.data.InstructionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface OrderForSomeOneViewModel {
    val bottomButtonLiveData: MutableLiveData<ButtonData>
    val rvDataLiveData: MediatorLiveData<UniversalRvData>
    val loadingLiveData: MutableLiveData<Boolean>
    val instructionLiveData: MediatorLiveData<CommonsResult<Pair<InstructionResponse, String?>>>

    fun retry()
    fun getPagedRvLiveData(): MediatorLiveData<UniversalRvData>
    /**
     * LiveDataObserver calls this with null after a successful add when no bottom button is
     * available, so implementations must accept a null argument.
     */
    fun handleApiAction(actionData: ApiCallActionData?)
    fun isAddContactEnabled(): Boolean
    fun getTitleLiveData(): MutableLiveData<String>
    fun getSubtitleLiveData(): MutableLiveData<String>
    fun getSubmitEnabledLiveData(): MutableLiveData<Boolean>
    fun onContactSelected(item: ContactSectionItem?)
    fun extractMobileNumber(input: String): String
    fun isContactFormVisible(): Boolean
    fun getShowFailureToast(): MutableLiveData<CommonsResult<Boolean?>>
    fun getShowShimmerLiveData(): MutableLiveData<Boolean>
    /**
     * LiveDataObserver also calls this as the retry action after a failed add, passing the same
     * stored pending request again.
     */
    fun addContact(request: AddContactRequestDTO)
    /**
     * The item may be null, so implementations need to handle a missing contact.
     */
    fun removeContact(item: ContactSectionItem?)
    fun clearSelection()
    fun getHeaderLiveData(): MutableLiveData<OrderForSomeOneHeaderData>
    fun getRvItemsLiveData(): MediatorLiveData<ArrayList<UniversalRvData>>
    fun getBottomRvLiveData(): MutableLiveData<UniversalRvData>
    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData?>
    fun dismissOverlay()
}
