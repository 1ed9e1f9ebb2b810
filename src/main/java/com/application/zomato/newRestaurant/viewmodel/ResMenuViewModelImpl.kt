package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The restaurant page's view model: the menu's last answer, as the page's observers read it. */
class ResMenuViewModelImpl : ViewModel() {

    /** The last menu answer that loaded. */
    var menuResponse: Any? = null
        private set

    companion object {
        /** A menu load's [resource] as the page reads it: its data once loaded (kept in [menuResponse]), else null. */
        @JvmStatic
        fun mapMenuResponse(viewModel: ResMenuViewModelImpl, resource: Resource<*>): Any? {
            if (resource.status != Resource.Status.SUCCESS) return null
            viewModel.menuResponse = resource.data
            return resource.data
        }
    }
}
