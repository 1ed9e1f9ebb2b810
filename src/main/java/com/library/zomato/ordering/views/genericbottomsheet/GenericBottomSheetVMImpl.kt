package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.ViewModel

/**
 * The generic bottom sheet's view model: the sheet's page loads through [loadPage], which the sheet
 * that owns it hands in; refetchData loads it again (the error state's retry).
 */
class GenericBottomSheetVMImpl(private val loadPage: () -> Unit) : ViewModel(), GenericBottomSheetVM {

    fun refetchData() = loadPage()
}
