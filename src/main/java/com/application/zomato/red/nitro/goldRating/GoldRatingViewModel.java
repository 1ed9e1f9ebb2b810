package com.application.zomato.red.nitro.goldRating;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** The gold visit rating page. */
public class GoldRatingViewModel extends ViewModel {
}
