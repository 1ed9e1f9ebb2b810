/*
 * Builds the final list of chosen option ids when the confirm control is clicked, and hands it to
 * the view model's callback. It starts from the repository's selected ids and, for each one, may
 * add one extra id per linked option, taken from that linked option's group. With no callback set,
 * a click does nothing.
 */
package com.zomato.android.book.checkavailability.diningpref;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class DiningConfirmClickListener implements View.OnClickListener {

  public final DiningPrefViewModel viewModel;

  public DiningConfirmClickListener(DiningPrefViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onClick(View v) {
    DiningPrefViewModel.DiningPrefCallback callback = viewModel.callback;
    if (callback != null) {
      DiningPrefRepository repository = viewModel.repository;
      ArrayList<String> selectedOptionIds = repository.selectedOptionIds;
      // A copy is built so ids can be added while the loop still walks the repository's own list.
      // The repository's selection is never changed.
      ArrayList<String> chosenOptions = new ArrayList<>(selectedOptionIds);
      // For every option linked to a selected one, also choose the first other option of its group.
      for (String optionId : selectedOptionIds) {
        HashMap<String, ArrayList<String>> linkedOptionsMap = repository.linkedOptionsMap;
        if (linkedOptionsMap.containsKey(optionId)) {
          ArrayList<String> linkedOptionIds = linkedOptionsMap.get(optionId);
          if (linkedOptionIds != null) {
            for (String linkedOptionId : linkedOptionIds) {
              String group = repository.optionGroupMap.get(linkedOptionId);
              ArrayList<String> groupOptionIds = repository.groupOptionsMap.get(group);
              if (groupOptionIds != null) {
                for (String groupOptionId : groupOptionIds) {
                  if (!groupOptionId.equals(linkedOptionId)) {
                    if (!chosenOptions.contains(groupOptionId)) {
                      chosenOptions.add(groupOptionId);
                    }
                    // The break runs after the first option that differs from the linked one,
                    // whether or not it was added. For example, with selected ["3"], "3" linked to
                    // ["7"], "7" in group "g" and "g" holding ["7","8","9"], only "8" is added.
                    break;
                  }
                }
              }
            }
          }
        }
      }
      // The result keeps the selected ids in their order, followed by any ids that were added.
      callback.onOptionsChosen(chosenOptions);
    }
  }
}
