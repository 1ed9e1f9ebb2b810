package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

/** A view model told when a linked dish has been added. */
interface LinkedDishViewModel {
    fun onLinkedDishAdded(model: AddedLinkedDishInfoModel)
}
