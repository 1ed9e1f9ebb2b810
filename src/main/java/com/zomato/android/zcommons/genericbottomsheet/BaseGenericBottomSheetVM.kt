package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseinterface.CommonsKitViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/** The generic bottom sheet's view model: the sheet's data and what its views show. */
interface BaseGenericBottomSheetVM : CommonsKitViewModel {
    val getBottomSheetData: GenericBottomSheetData?
    val headerLD: LiveData<GenericBottomSheetData.Header?>
    val itemsLD: LiveData<List<UniversalRvData>>
    val bottomButtonLD: LiveData<ButtonData?>
    /** The action a tap asked for; the sheet runs it. */
    val clickActionLD: LiveData<ActionItemData?>
}

/** Shows [data]: its header, its snippets (each snippet's data, a list's items one by one) and its bottom button. */
class BaseGenericBottomSheetVMImpl(private val data: GenericBottomSheetData?) : ViewModel(), BaseGenericBottomSheetVM {

    class Factory(private val data: GenericBottomSheetData?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BaseGenericBottomSheetVMImpl(data) as T
    }

    override val getBottomSheetData: GenericBottomSheetData? get() = data
    override val headerLD = MutableLiveData(data?.header)
    override val bottomButtonLD = MutableLiveData(data?.bottomButton)
    override val clickActionLD = MutableLiveData<ActionItemData?>()
    override val itemsLD = MutableLiveData<List<UniversalRvData>>(
        data?.items.orEmpty().flatMap { snippet ->
            when (val snippetData = snippet.snippetData) {
                is SnippetItemListResponse -> snippetData.itemList.orEmpty()
                is UniversalRvData -> listOf(snippetData)
                else -> emptyList()
            }
        }
    )

    companion object {
        /** A tap on the sheet's bottom button: its action is asked for. */
        @JvmStatic
        fun handleClick(viewModel: BaseGenericBottomSheetVMImpl) {
            viewModel.clickActionLD.value = viewModel.bottomButtonLD.value?.clickAction
        }
    }
}
