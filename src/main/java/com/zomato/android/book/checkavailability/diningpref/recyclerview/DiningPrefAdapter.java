/*
 * Adapter for the dining preference list. Each question's options are shown through a response
 * item whose checkbox events go to a DiningOptionSelectionHandler bound to this adapter. The
 * listener passed in is the bridge back to the view model, and the handler casts it to reach that
 * view model. The item list starts with one HeaderItem, and the view model and handler insert and
 * remove QuestionData entries in front of it.
 */
package com.zomato.android.book.checkavailability.diningpref.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.checkavailability.diningpref.DiningOptionItem;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.data.QuestionData;
import com.zomato.android.zcommons.recyclerview.RvItemData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.databinding.ItemResponseBinding;
import com.zomato.ui.android.nitro.responseitem.ResponseItemVM;
import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;

import unnamed.BottomSpaceItem;

public final class DiningPrefAdapter extends RecyclerViewAdapter<RvItemData> {

  public interface DiningSelectionListener {}

  public final DiningSelectionListener listener;

  public DiningPrefAdapter(DiningSelectionListener listener) {
    this.listener = listener;
    // The view model later inserts questions at index 0, so this header item ends up after the
    // questions. Code that computes the last question as size() - 2 relies on it being there.
    itemList.add(new HeaderItem());
    j(0);
  }

  /**
   * Returns true as soon as any DiningOptionItem in the question is selected. Non-option entries
   * are skipped, and an empty list gives false.
   */
  public static boolean hasSelectedOption(QuestionData questionData) {
    for (Object item : questionData.items) {
      if (item instanceof DiningOptionItem && ((DiningOptionItem) item).selected) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final ItemViewHolder createItemViewHolder(RecyclerView parent, int viewType) {

    switch (viewType) {
      case 1:
        {
          int sidePaddingDimen = R.dimen.nitro_side_padding;

          View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_response,
              parent, false);
          // The side padding dimension is reused as the top and bottom padding of each response
          // row. Left and right padding are set to 0.
          int padding = ResourceUtils.getDimensionPixelSize(sidePaddingDimen);
          itemView.setPadding(0, padding, 0, padding);

          ResponseItemVM ril = new ResponseItemVM();
          ril.setExpanded(false);
          ril.showDivider = false;
          ril.notifyPropertyChanged(302);
          ril.enabled = false;
          ril.required = true;
          ril.notifyPropertyChanged(529);
          // Each response row gets its own handler, but every handler shares this adapter, and so
          // shares its listener.
          ril.checkboxSelector = new DiningOptionSelectionHandler(this);
          ril.notifyPropertyChanged(256);

          ItemResponseBinding binding = ItemResponseBinding.bind(itemView);
          binding.setViewModel(ril);
          return new ItemViewHolder(binding, ril);
        }
      case 2:
        {
          View dummy = new View(parent.getContext());
          // A width of -1 is LayoutParams.MATCH_PARENT, so the spacer spans the full width with a
          // fixed height taken from a dimension.
          dummy.setLayoutParams(new LinearLayout.LayoutParams(-1,
              ResourceUtils.getDimensionPixelSize(R.dimen.nitro_dummy_bottom_space)));

          return new ItemViewHolder<>(dummy, new BottomSpaceItem());
        }
    }

    // Any view type other than 1 or 2 gets no view holder.
    return null;
  }
}
