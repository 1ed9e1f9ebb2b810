package com.zomato.android.book.checkavailability.diningpref.recyclerview.data;

import com.zomato.android.zcommons.recyclerview.RvItemData;
import com.zomato.ui.android.nitro.responseitem.ResponseItemData;

/** A seating question row: its title and its options (a row of view type 1). */
public final class QuestionData extends ResponseItemData implements RvItemData {

  public int questionId;

  public QuestionData() {
    super(null, null);
  }

  @Override
  public int getType() {
    return 1;
  }
}
