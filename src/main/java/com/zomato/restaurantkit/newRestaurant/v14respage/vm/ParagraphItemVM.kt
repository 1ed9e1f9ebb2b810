package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider

/** A paragraph row of the restaurant page: the data it shows ([vrData]), whose click action a tap runs. */
class ParagraphItemVM(var vrData: ActionDataProvider? = null)
