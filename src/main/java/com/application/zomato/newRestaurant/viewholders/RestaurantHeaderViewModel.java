package com.application.zomato.newRestaurant.viewholders;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** The restaurant page header's info bar. */
public class RestaurantHeaderViewModel extends ViewModel {
}
