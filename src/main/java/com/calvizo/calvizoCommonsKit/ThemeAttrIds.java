/*
 * Holds four constant int id tables, attrSetA to attrSetD, with nine, two, two and twelve entries.
 * The class has no methods.
 */
package com.calvizo.calvizoCommonsKit;

public final class ThemeAttrIds {
    /**
     * Entries are kept in ascending order, as they appear here.
     */
    public static final int[] attrSetA = {2130968641, 2130968642, 2130968875, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969642};
    public static final int[] attrSetB = {2130969648, 2130969651};
    public static final int[] attrSetC = {2130969378, 2130970489};
    public static final int[] attrSetD = {2130970562, 2130970563, 2130970564, 2130970565, 2130970566, 2130970567, 2130970568, 2130970569, 2130970570, 2130970571, 2130970572, 2130970573};
}
