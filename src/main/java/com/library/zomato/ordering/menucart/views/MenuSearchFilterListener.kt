/*
 * Forwards filter changes and filter impressions from the menu search filter row to the tab view
 * model behind the search fragment's view model. Each callback fetches that tab view model afresh
 * and does nothing when either view model is null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.android.zcommons.filters.data.FilterObject

class MenuSearchFilterListener(
    val fragment: MenuSearchFragment,
) : MenuFilterViewHolder.FilterListener {
    public override fun onFilterChanged(item: FilterObject.FilterItem?) {
        val searchFragment = this.fragment;
        var fragmentViewModel: MenuTabFragmentViewModelImpl? = null;
        val viewModel = searchFragment.viewModel;
        if (viewModel != null) {
            fragmentViewModel = viewModel.getTabViewModel();
        }
        if (fragmentViewModel != null) {
            // A null filter item is passed on as is.
            fragmentViewModel.handleFilterChanged(item);
        }
    }

    public override fun onFilterImpression(list: List<FilterObject.FilterItem>?) {
        val searchFragment = this.fragment;
        var fragmentViewModel: MenuTabFragmentViewModelImpl? = null;
        val viewModel = searchFragment.viewModel;
        if (viewModel != null) {
            fragmentViewModel = viewModel.getTabViewModel();
        }
        if (fragmentViewModel != null) {
            fragmentViewModel.onFilterImpression(list);
        }
    }

    /**
     * Search bar taps are ignored by this listener.
     */
    public override fun onSearchBarClicked() {
    }
}
