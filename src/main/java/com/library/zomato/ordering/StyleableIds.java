/*
 * Exposes one fixed int value through a public static array.
 */
package com.library.zomato.ordering;

public final class StyleableIds {
    public static final int[] attrIds = new int[]{2130969176};
}
