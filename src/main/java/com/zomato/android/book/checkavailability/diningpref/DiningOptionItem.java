package com.zomato.android.book.checkavailability.diningpref;

import androidx.annotation.NonNull;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

/** One answer of a seating question as a check label; depth is its question's place in the list. */
public final class DiningOptionItem implements ZCheckLabel.CheckLabelItem {

  public boolean selected;
  public String text;
  public int optionId;
  public int nextQuestionId;
  public int depth;

  @Override
  public String getImageUrl() {
    return null;
  }

  @NonNull
  @Override
  public CharSequence getTitle() {
    return text != null ? text : "";
  }

  @NonNull
  @Override
  public CharSequence getSubtitle() {
    return "";
  }

  @Override
  public boolean isChecked() {
    return selected;
  }

  @Override
  public void setChecked(boolean checked) {
    selected = checked;
  }

  @Override
  public boolean isLocked() {
    return false;
  }
}
