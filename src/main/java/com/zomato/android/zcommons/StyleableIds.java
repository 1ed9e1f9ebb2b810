/*
 * Holds ten fixed integer arrays, exposed as named styleable groups for other code to read by
 * position.
 */
package com.zomato.android.zcommons;

/**
 * Only static fields, so the class is never used as an instance.
 */
public final class StyleableIds {
  /**
   * final fixes only the array reference; any caller can still overwrite an entry.
   */
  public static final int[] styleableGroup0 = {
  2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845
};
  public static final int[] styleableGroup1 = {
  2130968860, 2130969352, 2130970203
};
  /**
   * Every group is stored in ascending numeric order, so this group's much smaller first entry
   * comes first.
   */
  public static final int[] styleableGroup2 = {
  16842964, 2130970402, 2130970403, 2130970404, 2130970405, 2130970406, 2130970416
};
  public static final int[] styleableGroup3 = {
  2130969717, 2130969741
};
  public static final int[] styleableGroup4 = {
  2130969317, 2130969535, 2130969712, 2130969713, 2130970623
};
  public static final int[] styleableGroup5 = {
  2130969718, 2130969719, 2130969720, 2130969721, 2130969722
};
  /**
   * A one-entry group, so its only valid position is 0.
   */
  public static final int[] styleableGroup6 = {
  2130970560
};
  public static final int[] styleableGroup7 = {
  2130968633, 2130968764, 2130969115, 2130970516, 2130970517
};
  /**
   * The largest group at fifteen entries; inserting or reordering an entry shifts the position of
   * every entry after it.
   */
  public static final int[] styleableGroup8 = {
  2130968616, 2130968762, 2130968765, 2130968773, 2130968989, 2130969199, 2130969948, 2130969950, 2130969951, 2130970276, 2130970358, 2130970359, 2130970651, 2130970652, 2130970653
};
  public static final int[] styleableGroup9 = {
  2130969054, 2130969120, 2130969122, 2130969123, 2130969544, 2130970047, 2130970299, 2130970302
};
}
