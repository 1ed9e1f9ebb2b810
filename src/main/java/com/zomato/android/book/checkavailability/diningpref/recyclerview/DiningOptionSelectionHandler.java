/*
 * Reacts to option clicks in the question list. It keeps the repository's selected ids, the shown
 * chain of questions and the confirm flag consistent with each other. A question's depth is its
 * index in the adapter's item list, and the last question is always at size() - 2. A selected
 * option either cuts the chain below its own question or adds or replaces the follow-up question.
 * Options in any question that gets removed are deselected through the bridge. Deselection itself
 * is left to the bridge.
 */
package com.zomato.android.book.checkavailability.diningpref.recyclerview;

import com.zomato.android.book.checkavailability.diningpref.DiningOptionItem;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefRepository;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefSelectionBridge;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefViewModel;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.data.QuestionData;
import com.zomato.android.zcommons.recyclerview.RvItemData;
import com.zomato.ui.android.buttonSet.ButtonSetItemListener;

import java.util.ArrayList;

public final class DiningOptionSelectionHandler implements ButtonSetItemListener<DiningOptionItem> {

  public final DiningPrefAdapter adapter;

  public DiningOptionSelectionHandler(DiningPrefAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onItemSelected(DiningOptionItem item) {
    DiningPrefAdapter.DiningSelectionListener listener = adapter.listener;
    if (listener != null) {
      int depth = item.depth;
      int optionId = item.optionId;
      int nextQuestionId = item.nextQuestionId;
      // The adapter's listener must be a DiningPrefSelectionBridge, or this cast throws. That
      // bridge is what leads back to the view model and its repository.
      DiningPrefViewModel viewModel = ((DiningPrefSelectionBridge) listener).viewModel;
      DiningPrefRepository repository = viewModel.repository;
      String optionKey = String.valueOf(optionId);
      ArrayList<String> selectedOptionIds = repository.selectedOptionIds;
      // Ids are stored as strings and added only once. Nothing in this method removes the ids of
      // other options in the same question.
      if (!selectedOptionIds.contains(optionKey)) {
        selectedOptionIds.add(optionKey);
      }
      DiningPrefAdapter questionAdapter = viewModel.adapter;
      if (nextQuestionId == 0) {
        // No follow-up question: remove every question shown below this one.
        viewModel.canConfirm = true;
        viewModel.notifyPropertyChanged(567);
        // For example, with [Q0, Q1, Q2, trailing item] and depth 0, lastQuestionIndex is 2, start
        // is 1, end is 3 and removedCount is 2, which leaves [Q0, trailing item].
        int lastQuestionIndex = questionAdapter.itemList.size() - 2;
        int start = depth + 1;
        int end = lastQuestionIndex + 1;
        int removedCount = end - start;
        // Every pass removes the item at start, because each removal shifts the next question down
        // into that index. When depth is already the last question, start equals end and nothing
        // is removed.
        for (int k = start; k < end; k++) {
          ArrayList<RvItemData> items = questionAdapter.itemList;
          for (Object option : ((QuestionData) items.get(start)).items) {
            if (option instanceof DiningOptionItem) {
              DiningPrefAdapter.DiningSelectionListener adapterListener = questionAdapter.listener;
              if (adapterListener != null) {
                ((DiningPrefSelectionBridge) adapterListener)
                    .requestDeselection(((DiningOptionItem) option).optionId);
              }
            }
          }
          items.remove(start);
        }
        questionAdapter.n(start, removedCount);
      } else {
        // This stays false unless the scan below shows that every question from nextIndex on has a
        // selection and that the last one's selected option ends the chain.
        boolean canConfirm = false;
        viewModel.canConfirm = false;
        viewModel.notifyPropertyChanged(567);
        QuestionData nextQuestion =
            DiningPrefViewModel.toQuestionData(repository.getQuestionInfo(nextQuestionId));
        int nextIndex = depth + 1;
        for (Object option : nextQuestion.items) {
          if (option instanceof DiningOptionItem) {
            ((DiningOptionItem) option).depth = nextIndex;
          }
        }
        ArrayList<RvItemData> items = questionAdapter.itemList;
        int lastQuestionIndex = items.size() - 2;
        // When the clicked question is the last one shown, its follow-up is simply appended after
        // it. For example, [Q0, trailing item] with depth 0 becomes [Q0, Q1, trailing item].
        if (depth == lastQuestionIndex) {
          int insertIndex = lastQuestionIndex + 1;
          items.add(insertIndex, nextQuestion);
          questionAdapter.j(insertIndex);
        } else {
          QuestionData shownQuestion = (QuestionData) items.get(nextIndex);
          DiningPrefAdapter.DiningSelectionListener adapterListener = questionAdapter.listener;
          if (nextQuestion.questionId == shownQuestion.questionId) {
            // Same follow-up question is already shown: only recompute whether the choice is complete.
            if (adapterListener != null) {
              DiningPrefViewModel listenerViewModel =
                  ((DiningPrefSelectionBridge) adapterListener).viewModel;
              DiningPrefAdapter helperAdapter = listenerViewModel.adapter;
              int end = helperAdapter.itemList.size() - 2 + 1;
              int index = nextIndex;
              // The scan walks forward from nextIndex and stops early at the first question with
              // no selection, which leaves canConfirm false. Once it reaches the last question,
              // confirm is allowed only if one of that question's selected options has
              // nextQuestionId 0.
              while (true) {
                ArrayList list = helperAdapter.itemList;
                // Here end - 1 equals the last question's index, size() - 2.
                if (index >= end - 1) {
                  QuestionData lastQuestion = (QuestionData) list.get(list.size() - 2);
                  if (DiningPrefAdapter.hasSelectedOption(lastQuestion)) {
                    for (Object option : lastQuestion.items) {
                      if (option instanceof DiningOptionItem
                          && ((DiningOptionItem) option).selected
                          && ((DiningOptionItem) option).nextQuestionId == 0) {
                        canConfirm = true;
                        break;
                      }
                    }
                  }
                  break;
                }
                if (list.get(index) instanceof QuestionData
                    && !DiningPrefAdapter.hasSelectedOption((QuestionData) list.get(index))) {
                  break;
                }
                index++;
              }
              listenerViewModel.canConfirm = canConfirm;
              listenerViewModel.notifyPropertyChanged(567);
              return;
            }
          } else {
            // Replace the questions from the next position on with the new follow-up question.
            int end = lastQuestionIndex + 1;
            int replacedCount = end - nextIndex;
            // For example, [Q0, Q1, Q2, trailing item] with depth 0 and a different follow-up Q5
            // gives nextIndex 1, end 3 and replacedCount 2. Q1 and Q2 are removed and Q5 goes in
            // at index 1, which leaves [Q0, Q5, trailing item].
            for (int k = nextIndex; k < end; k++) {
              for (Object option : ((QuestionData) items.get(nextIndex)).items) {
                if (option instanceof DiningOptionItem && adapterListener != null) {
                  ((DiningPrefSelectionBridge) adapterListener)
                      .requestDeselection(((DiningOptionItem) option).optionId);
                }
              }
              items.remove(nextIndex);
            }
            items.add(nextIndex, nextQuestion);
            questionAdapter.h(nextIndex);
            questionAdapter.n(nextIndex + 1, replacedCount - 1);
          }
        }
      }
    }
  }

  /**
   * Unchecking an option only forwards its id to the bridge. The question chain and canConfirm are
   * left as they are here.
   */
  @Override
  public final void onItemDeselected(DiningOptionItem item) {
    DiningPrefAdapter.DiningSelectionListener listener = adapter.listener;
    if (listener != null) {
      ((DiningPrefSelectionBridge) listener).requestDeselection(item.optionId);
    }
  }
}
