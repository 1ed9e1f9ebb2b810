/*
 * Holds the page being shown and publishes it through LiveData that the sheet observes.
 * loadBottomSheetContent records the request, then either shows inline items at once or asks repo
 * for the page, with pageContent on during the call. Either way it ends in showPage, which stores
 * the page and posts its header, its buttons, an enabled button and the flattened rows. After
 * that, field edits and radio selections decide whether the bottom button is enabled, and tab
 * events are forwarded before the tapped index is stored. Code that sets value must run on the
 * main thread; the repo's callback only posts.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * Shows a page given inline, or loads it through [repo] from the page's api first (the loader
 * shows meanwhile; a failure shows the error state, whose button loads the page again). Tab taps
 * go to [tabInteraction] before the selected tab is updated.
 */
class GenericFormBottomSheetVMImpl(
    val repo: GenericFormBottomSheetRepo,
    val tabInteraction: TabSnippetInteraction?
) : ViewModel(), GenericFormBottomSheetVM {

    class Factory(
        val repo: GenericFormBottomSheetRepo,
        val tabInteraction: TabSnippetInteraction?
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever class is asked for, this view model is returned.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericFormBottomSheetVMImpl(repo, tabInteraction) as T
    }

    /**
     * Set only by showPage, so it stays null until a page is shown, and until then validation
     * finds no fields.
     */
    override var getBottomSheetData: GenericFormBottomSheetData? = null
        private set
    override var getBottomSheetAdditionalData: List<SnippetResponseData>? = null
    override var selectedTabPosition: Int? = null
        private set
    var selectedTabInfo: TabSelectedInfo? = null
        private set

    override val headerDataLD = MutableLiveData<GenericFormBottomSheetData.Header?>()
    override val pageContent = MutableLiveData<Boolean>()
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    override val addItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val customOverlayLiveData = MutableLiveData<ErrorType1Data?>()
    override val shouldShowOverlayCrossLD = MutableLiveData<Boolean>()
    override val horizontalBottomButtons = MutableLiveData<Boolean>()
    override val horizontalBottomButtonLD = MutableLiveData<ButtonData?>()
    override val horizontalBottomButton2LD = MutableLiveData<ButtonData?>()
    override val bottomButtonLD = MutableLiveData<ButtonData?>()
    override val bottomButton2LD = MutableLiveData<ButtonData?>()
    override val bottomButtonEnabledLD = MutableLiveData<Boolean>()
    override val radioButtonStateChangeLD = MutableLiveData<Any?>()
    override val radioButtonType6StateChangeLD = MutableLiveData<Any?>()
    override val resolveClickAction = MutableLiveData<ActionItemData?>()
    override val bottomSheetTabLD = MutableLiveData<SearchTabData?>()
    override val bottomStickySnippet = MutableLiveData<BottomStickySnippetData?>()
    override val scrollToFieldLD = MutableLiveData<Int?>()

    /** The sheet's last requested page, which a retry loads again. */
    private var lastRequested: GenericFormBottomSheetData? = null

    override fun loadBottomSheetContent(data: GenericFormBottomSheetData) {
        // Recorded before either branch, so a retry repeats even a request that showed nothing.
        lastRequested = data
        // Non-null items, even an empty list, are shown at once and the api is skipped.
        if (data.items != null) {
            showPage(data)
            return
        }
        // With neither items nor api data, nothing changes on screen.
        val apiData = data.apiData ?: return
        // setValue needs the main thread, so this method must be called there.
        pageContent.value = true
        repo.fetchPage(apiData) { page ->
            pageContent.postValue(false)
            if (page == null) {
                customOverlayLiveData.postValue(
                    ErrorType1Data(
                        title = TextData(ResourceUtils.getString(R.string.something_went_wrong_generic)),
                        button = ButtonData().apply {
                            text = ResourceUtils.getString(R.string.retry)
                            // The retry action carries the same requested data, so running it
                            // repeats this request.
                            clickAction = ActionItemData("open_generic_form_bottom_sheet", data)
                        }
                    )
                )
            } else {
                // Values are inherited only where the fetched page lacks them. A fetched pageId of
                // null under a request with pageId "p1" becomes "p1", while a fetched "p2" stays.
                if (page.parentData == null) page.parentData = data.parentData
                if (page.pageId == null) page.pageId = data.pageId
                showPage(page)
            }
        }
    }

    private fun showPage(page: GenericFormBottomSheetData) {
        getBottomSheetData = page
        // The error state is cleared first, so a successful retry removes it.
        customOverlayLiveData.postValue(null)
        headerDataLD.postValue(page.header)
        bottomButtonLD.postValue(page.bottomButton)
        bottomButton2LD.postValue(page.bottomButton2)
        // Each shown page starts with the button enabled, whatever its fields hold, until a field
        // or radio event says otherwise.
        bottomButtonEnabledLD.postValue(true)
        val items = ArrayList<UniversalRvData>()
        // A list snippet adds each of its items, a single row adds itself, and any other data is
        // dropped. For example, a list of 3, one row and one other snippet give 4 rows.
        page.items?.forEach { snippet ->
            when (val snippetData = snippet.snippetData) {
                is SnippetItemListResponse -> snippetData.itemList?.let { items.addAll(it) }
                is UniversalRvData -> items.add(snippetData)
            }
        }
        addItemsLD.postValue(items)
    }

    override fun setSelectedTabInfo(info: TabSelectedInfo) {
        selectedTabInfo = info
    }

    /** A type 2 field changed: the button is enabled only while every type 2 field is valid. */
    override fun onFormFieldType2SnippetInteracted(snippetData: FormFieldDataType2?, buttonData: ActionItemData?, extraInfo: List<ActionItemData>?) {
        // Fields are found the same way, except that a non-list snippet's data is wrapped and then
        // filtered, which drops nulls and non-fields. The call's arguments are not used.
        val fields = getBottomSheetData?.items?.flatMap { (it.snippetData as? SnippetItemListResponse)?.itemList ?: listOf(it.snippetData) }
            ?.filterIsInstance<FormFieldDataType2>().orEmpty()
        // isValid must be exactly true: fields with true and null disable the button, while no
        // fields at all enable it.
        updateButtonState(fields.all { it.isValid == true })
    }

    /**
     * Focus changes are ignored here.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(view: View, snippet: TextBoxSnippet, hasFocus: Boolean) {
    }

    override fun onFormFieldType2FocusClear(value: Boolean) {
    }

    override fun updateButtonState(enabled: Boolean) {
        bottomButtonEnabledLD.value = enabled
    }

    /** The button is enabled once one of the radio buttons is selected. */
    fun handleRadio7ButtonState(list: List<ZRadioButton7Data>) {
        radioButtonStateChangeLD.value = list
        // The list is published before the button state; an empty list disables the button.
        updateButtonState(list.any { it.isSelected == true })
    }

    override fun onTabLayoutScrolled(position: Int) {
        tabInteraction?.onTabLayoutScrolled(position)
    }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, index: Int?) {
        tabInteraction?.onTabSnippetItemClicked(baseTabSnippetData, item, index)
        // Stored after forwarding, so the delegate still reads the previous index; a null index
        // clears it.
        selectedTabPosition = index
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        // Unselecting leaves selectedTabPosition as it was.
        tabInteraction?.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    companion object {
        /** The error state's retry: loads the last requested page again (nothing was requested: nothing). */
        @JvmStatic
        fun handleRetryClick(vm: GenericFormBottomSheetVMImpl) {
            vm.lastRequested?.let { vm.loadBottomSheetContent(it) }
        }
    }
}
