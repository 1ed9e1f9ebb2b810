package com.zomato.android.book.checkavailability.diningpref;

import com.zomato.android.book.checkavailability.diningpref.recyclerview.DiningPrefAdapter;

/** Joins the question list's choices to the screen's view model and its chosen options. */
public final class DiningPrefSelectionBridge implements DiningPrefAdapter.DiningSelectionListener {

  public final DiningPrefViewModel viewModel;

  public DiningPrefSelectionBridge(DiningPrefViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /** The option is no longer chosen. */
  public void requestDeselection(int optionId) {
    viewModel.repository.selectedOptionIds.remove(String.valueOf(optionId));
  }
}
