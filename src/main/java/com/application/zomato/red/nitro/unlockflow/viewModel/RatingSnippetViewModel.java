package com.application.zomato.red.nitro.unlockflow.viewModel;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** The rating snippet of the unlock flow. */
public class RatingSnippetViewModel extends ViewModel {
}
