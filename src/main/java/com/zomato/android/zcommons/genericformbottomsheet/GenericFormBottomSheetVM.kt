package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.baseinterface.CommonsKitViewModel
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * The generic form sheet's view model: the page it shows ([getBottomSheetData]), loaded inline or
 * from the page's api, and the states the sheet observes; it hears its type 2 form fields' edits.
 */
interface GenericFormBottomSheetVM : CommonsKitViewModel, TabSnippetInteraction, ZFormFieldType2VH.FormFieldInteraction {
    /** The page now shown (a nested page once one is opened). */
    val getBottomSheetData: GenericFormBottomSheetData?

    /** Snippets sent with every page of the form besides the page's own. */
    val getBottomSheetAdditionalData: List<SnippetResponseData>?

    /** The tab selected before the last tap. */
    val selectedTabPosition: Int?

    val headerDataLD: LiveData<GenericFormBottomSheetData.Header?>
    val pageContent: LiveData<Boolean>
    val overlayLiveData: LiveData<NitroOverlayData>
    val addItemsLD: LiveData<List<UniversalRvData>>
    val customOverlayLiveData: LiveData<ErrorType1Data?>
    val shouldShowOverlayCrossLD: LiveData<Boolean>
    val horizontalBottomButtons: LiveData<Boolean>
    val horizontalBottomButtonLD: LiveData<ButtonData?>
    val horizontalBottomButton2LD: LiveData<ButtonData?>
    val bottomButtonLD: LiveData<ButtonData?>
    val bottomButton2LD: LiveData<ButtonData?>
    val bottomButtonEnabledLD: LiveData<Boolean>
    val radioButtonStateChangeLD: LiveData<Any?>
    val radioButtonType6StateChangeLD: LiveData<Any?>
    val resolveClickAction: LiveData<ActionItemData?>
    val bottomSheetTabLD: LiveData<SearchTabData?>
    val bottomStickySnippet: LiveData<BottomStickySnippetData?>
    val scrollToFieldLD: LiveData<Int?>

    fun loadBottomSheetContent(data: GenericFormBottomSheetData)

    /** An event of the sheet's form brings [data]: its page is shown again. */
    fun refreshBottomSheetItems(data: GenericFormBottomSheetData) = loadBottomSheetContent(data)

    fun setSelectedTabInfo(info: TabSelectedInfo)

    fun updateButtonState(enabled: Boolean)
}
