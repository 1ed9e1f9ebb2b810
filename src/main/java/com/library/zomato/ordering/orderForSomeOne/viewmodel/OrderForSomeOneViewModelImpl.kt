package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.orderForSomeOne.repository.OrderForSomeOneRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

/**
 * The order-for-someone page: the user's contacts from the server, one of them picked as who the
 * order is for, and new contacts added (a failed add offers its retry).
 */
class OrderForSomeOneViewModelImpl(val repository: OrderForSomeOneRepository) : ViewModel(), OrderForSomeOneViewModel {

    override val bottomButtonLiveData = MutableLiveData<ButtonData>()
    override val rvDataLiveData = MediatorLiveData<UniversalRvData>()
    override val loadingLiveData = MutableLiveData<Boolean>()
    override val instructionLiveData = MediatorLiveData<CommonsResult<Pair<InstructionResponse, String?>>>()

    private val titleLiveData = MutableLiveData<String>()
    private val subtitleLiveData = MutableLiveData<String>()
    private val submitEnabledLiveData = MutableLiveData(false)
    private val failureToastLiveData = MutableLiveData<CommonsResult<Boolean?>>()
    private val shimmerLiveData = MutableLiveData<Boolean>()
    private val headerLiveData = MutableLiveData<OrderForSomeOneHeaderData>()
    private val rvItemsLiveData = MediatorLiveData<ArrayList<UniversalRvData>>()
    private val bottomRvLiveData = MutableLiveData<UniversalRvData>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData?>()

    /** The contact the order is for. */
    var selectedContact: ContactSectionItem? = null

    /** A contact whose selection changed, so its row redraws. */
    val contactUpdateLiveData = MutableLiveData<ContactSectionItem?>()

    /** The add request awaiting its answer, kept to offer its retry on failure. */
    var pendingAddContactRequest: AddContactRequestDTO? = null

    /** The contact just added and picked. */
    val addContactLiveData = MediatorLiveData<ContactSectionItem?>()

    /** A failed add's message and the retry that sends it again. */
    val addContactFailureLiveData = MutableLiveData<CommonsResult<Pair<String?, () -> Unit>>>()

    private var lastAction: ApiCallActionData? = null

    init {
        addContactLiveData.addSource(repository.addContactLiveData, LiveDataObserver(this, addContactLiveData, 0))
        rvItemsLiveData.addSource(repository.contactDetailsLiveData) { onContactDetails(it) }
        handleApiAction(null)
    }

    private fun onContactDetails(resource: Resource<AllContactDetails>) {
        loadingLiveData.value = resource.status == Resource.Status.LOADING
        shimmerLiveData.value = resource.status == Resource.Status.LOADING && resource.data == null
        if (resource.status == Resource.Status.ERROR) failureToastLiveData.value = CommonsResult(true)
        // Only a fresh answer lists and re-picks: a loading or failed one carries the list as first loaded, without
        // the contacts added since.
        val details = resource.data?.takeIf { resource.status == Resource.Status.SUCCESS } ?: return
        details.header?.let {
            headerLiveData.value = it
            it.title?.let { title -> titleLiveData.value = title }
            it.subtitle?.let { subtitle -> subtitleLiveData.value = subtitle }
        }
        val contacts = details.contacts.orEmpty()
        // The picked contact stays picked across reloads.
        selectedContact = contacts.firstOrNull { it.id == selectedContact?.id } ?: contacts.firstOrNull { it.isSelected }
        contacts.forEach { it.isSelected = it.id == selectedContact?.id }
        rvItemsLiveData.value = ArrayList<UniversalRvData>(contacts)
        updateBottomButton()
    }

    /** Shows the page's bottom button, enabled once a contact is picked. */
    fun updateBottomButton() {
        repository.contactDetailsLiveData.value?.data?.bottomButton?.let { bottomButtonLiveData.value = it }
        submitEnabledLiveData.value = selectedContact != null
    }

    fun onAddContactSuccess() {
        loadingLiveData.value = false
        overlayLiveData.value = null
    }

    fun handleAddContactFailure(message: String?, retry: () -> Unit) {
        loadingLiveData.value = false
        addContactFailureLiveData.value = CommonsResult(Pair(message, retry))
    }

    override fun retry() = handleApiAction(lastAction)

    /** The sheet's bottom button: runs its api call action. */
    fun onButtonClicked(actionData: ApiCallActionData?) = handleApiAction(actionData)

    override fun getPagedRvLiveData(): MediatorLiveData<UniversalRvData> = rvDataLiveData

    /** Loads the page from [actionData]'s url, or the contacts page. */
    override fun handleApiAction(actionData: ApiCallActionData?) {
        lastAction = actionData
        viewModelScope.launch { repository.fetchContacts(actionData?.url) }
    }

    override fun isAddContactEnabled(): Boolean = repository.contactDetailsLiveData.value?.status != Resource.Status.LOADING

    override fun getTitleLiveData(): MutableLiveData<String> = titleLiveData

    override fun getSubtitleLiveData(): MutableLiveData<String> = subtitleLiveData

    override fun getSubmitEnabledLiveData(): MutableLiveData<Boolean> = submitEnabledLiveData

    override fun onContactSelected(item: ContactSectionItem?) {
        val previous = selectedContact
        if (previous != null && previous !== item) {
            previous.isSelected = false
            contactUpdateLiveData.value = previous
        }
        selectedContact = item
        item?.let {
            it.isSelected = true
            contactUpdateLiveData.value = it
        }
        updateBottomButton()
    }

    /** The last ten digits of [input], the mobile number without its country code or spacing. */
    override fun extractMobileNumber(input: String): String = input.filter { it.isDigit() }.takeLast(10)

    override fun isContactFormVisible(): Boolean = repository.contactDetailsLiveData.value?.data?.contacts.isNullOrEmpty()

    override fun getShowFailureToast(): MutableLiveData<CommonsResult<Boolean?>> = failureToastLiveData

    override fun getShowShimmerLiveData(): MutableLiveData<Boolean> = shimmerLiveData

    override fun addContact(request: AddContactRequestDTO) {
        pendingAddContactRequest = request
        loadingLiveData.value = true
        viewModelScope.launch { repository.addContact(request.copy(phone = extractMobileNumber(request.phone))) }
    }

    override fun removeContact(item: ContactSectionItem?) {
        val id = item?.id ?: return
        viewModelScope.launch {
            if (repository.removeContact(id)) {
                if (selectedContact?.id == id) selectedContact = null
                repository.fetchContacts(lastAction?.url)
            } else failureToastLiveData.value = CommonsResult(true)
        }
    }

    override fun clearSelection() = onContactSelected(null)

    override fun getHeaderLiveData(): MutableLiveData<OrderForSomeOneHeaderData> = headerLiveData

    override fun getRvItemsLiveData(): MediatorLiveData<ArrayList<UniversalRvData>> = rvItemsLiveData

    override fun getBottomRvLiveData(): MutableLiveData<UniversalRvData> = bottomRvLiveData

    override fun getOverlayLiveData(): MutableLiveData<NitroOverlayData?> = overlayLiveData

    override fun dismissOverlay() {
        overlayLiveData.value = null
    }
}
