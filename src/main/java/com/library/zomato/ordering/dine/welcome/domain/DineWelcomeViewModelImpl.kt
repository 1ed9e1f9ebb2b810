package com.library.zomato.ordering.dine.welcome.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The dine welcome page's state: the page data mapped from the page's load, the overlay that
 * shows while it loads or after it failed, and the actions its buttons ask for.
 */
class DineWelcomeViewModelImpl : ViewModel() {

    val pageDataLiveData = MutableLiveData<ZDineWelcomePageData?>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val actionItemLiveData = MutableLiveData<ActionItemData?>()

    /** A button's click action, handed on to whoever resolves the page's actions. */
    fun handleAction(actionItemData: ActionItemData?) {
        if (actionItemData != null) actionItemLiveData.value = actionItemData
    }

    companion object {
        /** The page data of a load: a loader while it runs, an error overlay when it failed (null page). */
        @JvmStatic
        fun mapWelcomeResponse(viewModel: DineWelcomeViewModelImpl, resource: Resource<*>): ZDineWelcomePageData? {
            val page = resource.data as? ZDineWelcomePageData
            viewModel.overlayLiveData.value = when (resource.status) {
                Resource.Status.LOADING -> NitroOverlayData.overlayLoader(true)
                Resource.Status.SUCCESS -> NitroOverlayData.overlayLoader(page == null)
                Resource.Status.ERROR -> NitroOverlayData().apply { overlayType = 1 }
            }
            if (resource.status == Resource.Status.SUCCESS && page != null) viewModel.pageDataLiveData.value = page
            return if (resource.status == Resource.Status.SUCCESS) page else null
        }
    }
}
