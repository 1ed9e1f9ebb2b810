package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.viewmodels.BaseSearchFilterViewModel
import unnamed.FilterKit

/** Opens the filter sheet of a filterable page. */
object FilterDialogUtils {

    /** Shows the sheet over the context that [viewModel] hands in; nothing without a context or a filter kit. */
    @JvmStatic
    fun showFilterDialog(viewModel: BaseSearchFilterViewModel, screenName: String?) {
        val context = viewModel.injectDialogContext() ?: return
        FilterKit.communicator?.openFilterDialog(context, viewModel, screenName)
    }
}
