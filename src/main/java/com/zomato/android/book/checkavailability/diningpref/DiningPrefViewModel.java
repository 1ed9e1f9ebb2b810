/*
 * Backs the preference screen: it holds the repository of questions and selections, the adapter of
 * shown questions, the header, and the confirm listener and flag. The constructor shows only the
 * first question. Later questions are added or removed by the adapter's selection handler, which
 * reaches this object through a DiningPrefSelectionBridge. The confirm listener then reads the
 * repository's selections and passes the result to the callback.
 */
package com.zomato.android.book.checkavailability.diningpref;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.DiningPrefAdapter;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.data.QuestionData;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DiningPrefViewModel extends ViewModel {

  public final DiningPrefCallback callback;
  public final DiningPrefAdapter adapter;
  public final DiningPrefRepository repository;

  public PageHeaderViewModel headerViewModel;
  public View.OnClickListener confirmClickListener;
  public boolean canConfirm;

  public DiningPrefViewModel(Bundle params, DiningPrefCallback callback) {
    this.callback = callback;
    // The bridge wraps this view model so that option clicks inside the adapter can reach the
    // repository, the adapter and canConfirm.
    adapter = new DiningPrefAdapter(new DiningPrefSelectionBridge(this));
    repository = new DiningPrefRepository(params);

    PageHeaderViewModel headerVM = new PageHeaderViewModel();
    headerVM.bindItem(
        new PageHeaderItem(ResourceUtils.getString(R.string.book_kit_seating_preferences), ""));
    headerVM.notifyChange();
    headerViewModel = headerVM;
    notifyPropertyChanged(344);

    // The repository's question id list must not be empty, since get(0) throws on an empty list.
    // The first id is the root question.
    int firstQuestionId = repository.preferenceData.getQuestionIdList().get(0);
    QuestionInfo firstQuestion = repository.getQuestionInfo(firstQuestionId);
    QuestionData firstQuestionData = toQuestionData(firstQuestion);

    List<?> optionButtons = firstQuestionData.items;

    // Depth records a question's position in the adapter's item list. The first question sits at
    // position 0.
    for (Object i : optionButtons) {
      if (i instanceof DiningOptionItem) {
        ((DiningOptionItem) i).depth = 0;
      }
    }
    // Inserting at 0 puts the question ahead of the item the adapter added in its own constructor,
    // so the list becomes [question, that item]. From then on, size() - 2 is the index of the last
    // question.
    adapter.itemList.add(0, firstQuestionData);
    adapter.j(0);

    confirmClickListener = new DiningConfirmClickListener(this);
    notifyPropertyChanged(566);
  }

  /**
   * Maps a QuestionInfo to adapter data, with one unselected DiningOptionItem per dining option,
   * in order. It does not set depth, so each caller sets it after the call.
   */
  public static QuestionData toQuestionData(QuestionInfo question) {
    String questionTitle = question.getQuestionDesc();

    List<DiningOption> dOptions = new ArrayList(question.getDiningOptionList());
    ArrayList dOptionItems = new ArrayList(dOptions.size());

    for (DiningOption dining : dOptions) {
      DiningOptionItem item = new DiningOptionItem();
      item.selected = false;

      List<String> exceptions = dining.getExceptionText();
      StringBuilder exceptionText = new StringBuilder();
      if (!ListUtils.isNullOrEmpty(exceptions)) {
        exceptionText.append("(");
        int exceptionSize = exceptions.size();
        // This joins every exception except the last with ", ", then adds the last one. For
        // example, ["a","b"] gives "(a, b)" and ["a"] gives "(a)".
        for (int i = 0; i < exceptionSize - 1; i++) {
          exceptionText.append(exceptions.get(i));
          exceptionText.append(", ");
        }
        exceptionText.append(exceptions.get(exceptionSize - 1));
        exceptionText.append(")");
      }

      // A space always follows the description. For example, "Table" with exceptions ["a","b"]
      // becomes "Table (a, b)", and with none it becomes "Table ".
      item.text = dining.getOptionDesc() + " " + exceptionText.toString();
      item.optionId = dining.getOptionId();
      // A nextQuestionId of 0 means the option has no follow-up question, and the selection
      // handler checks for that 0.
      item.nextQuestionId = dining.getNextQuestionId();
      dOptionItems.add(item);
    }

    QuestionData questionData = new QuestionData();
    questionData.questionId = question.getQuestionId();
    questionData.title = questionTitle;
    questionData.items = dOptionItems;

    return questionData;
  }

  public interface DiningPrefCallback {
    void onOptionsChosen(ArrayList<String> chosenOptions);
  }
}
