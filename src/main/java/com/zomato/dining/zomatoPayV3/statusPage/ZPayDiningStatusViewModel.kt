package com.zomato.dining.zomatoPayV3.statusPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The dining pay status page's state: its data (header and payment status) and the actions it hands to the page to run. */
class ZPayDiningStatusViewModel : ViewModel() {

    /** The page's data: its header and where the payment stands ("pending" while it isn't settled). */
    class PageData(
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("header") val header: ZPayDiningStatusPageHeader? = null,
    ) : Serializable

    private val headerLiveData = MutableLiveData<ZPayDiningStatusPageHeader?>()
    private var pageData: PageData? = null

    /** Actions for the page to run. */
    val actionLiveData = SingleLiveEvent<ActionItemData>()

    fun getHeaderLiveData(): LiveData<ZPayDiningStatusPageHeader?> = headerLiveData

    fun getPageData(): PageData? = pageData

    fun setPageData(data: PageData?) {
        pageData = data
        headerLiveData.value = data?.header
    }

    /** Hands [actionItemData] to the page to run; [extra] is unused. */
    fun handleActionItem(actionItemData: ActionItemData, extra: Any?) {
        actionLiveData.value = actionItemData
    }

    /** Whether the page's entry animation has started; it plays once. */
    var isAnimationStarted = false
        private set

    fun onAnimationStarted() {
        isAnimationStarted = true
    }

    /** The header (the page's collapsing header as well), under the name the header's offset listener reads. */
    fun getPageHeaderLD(): LiveData<ZPayDiningStatusPageHeader?> = getHeaderLiveData()

    /** Hands [actionItemData] (a header icon's, ...) to the page to run; null does nothing. */
    fun handleClickAction(actionItemData: ActionItemData?, extra: Any?) {
        actionItemData?.let { handleActionItem(it, extra) }
    }
}
