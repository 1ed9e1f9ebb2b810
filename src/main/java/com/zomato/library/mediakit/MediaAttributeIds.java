/*
 * Holds two constant int arrays, primary and secondary, of four and two entries.
 */
package com.zomato.library.mediakit;

// attr resource ids
public final class MediaAttributeIds {
    public static final int[] primaryAttrIds = {2130969294, 2130970004, 2130970012, 2130970018};
    public static final int[] secondaryAttrIds = {2130969775, 2130970401};
}
