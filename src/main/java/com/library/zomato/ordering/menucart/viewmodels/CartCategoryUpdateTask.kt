/*
 * Runnable that pushes one cart category change into the view model's LiveData; run uses setValue,
 * so it must run on the main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData

import kotlin.Pair

class CartCategoryUpdateTask constructor(
    val viewModel: MenuFragmentViewModelImpl,
    val title: String,
    val updateModel: UpdateItemEventModel,
    val count: Int,
    val id: String,
    val value: Int
) : Runnable {
    override fun run() {
        val dynamicCartCategoryLD: MutableLiveData<DynamicCartCategoryData> = viewModel.dynamicCartCategoryLD
        // Action type 1 marks the update as an addition to the category.
        dynamicCartCategoryLD.value = DynamicCartCategoryData(title, updateModel.updateActionType == 1, count)
        // Set after the category data, so observers of that data are notified first.
        viewModel.categoryItemCountLD.value = Pair(id, value)
    }
}
