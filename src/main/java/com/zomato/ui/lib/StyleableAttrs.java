/*
 * Holds twenty-two public int arrays of attribute resource ids, each listed in ascending numeric
 * order; five are empty and the longest, styleableAttrs17, has twenty-one entries. The class holds
 * data only, and no method here reads or changes the arrays.
 */
package com.zomato.ui.lib;

/**
 * The arrays are final only as references; their elements can still be assigned by any code, which
 * would change the values every other reader sees.
 */
public final class StyleableAttrs {
    /**
     * Entries are reached by position within an array, so inserting or reordering a value shifts
     * the index of each one after it.
     */
    public static final int[] styleableAttrs01 = {
            2130970114, 2130970115
    };
    /**
     * Zero-length array: any indexed access throws ArrayIndexOutOfBoundsException, so code using
     * styleableAttrs02, 06, 08, 16 or 18 can only check length or iterate.
     */
    public static final int[] styleableAttrs02 = {
    };
    public static final int[] styleableAttrs03 = {
            2130968815, 2130970020
    };
    public static final int[] styleableAttrs04 = {
            2130969380, 2130969381, 2130969538, 2130969711, 2130969958
    };
    /**
     * Fourteen entries, the second longest after styleableAttrs17.
     */
    public static final int[] styleableAttrs05 = {
            2130969023, 2130969362, 2130969776, 2130969777, 2130969778,
            2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787
    };
    public static final int[] styleableAttrs06 = {
    };
    public static final int[] styleableAttrs07 = {
            2130968850, 2130969131, 2130969914, 2130970093,
            2130970106
    };
    public static final int[] styleableAttrs08 = {
    };
    public static final int[] styleableAttrs09 = {
            2130969843, 2130969844, 2130969845,
            2130969846, 2130969847, 2130969848,
            2130969849, 2130969850
    };
    public static final int[] styleableAttrs10 = {
            2130968622, 2130968623, 2130968624, 2130969596,
            2130969597, 2130969598
    };
    public static final int[] styleableAttrs11 = {
            2130969546, 2130969547, 2130969548, 2130969549,
            2130969550, 2130970451
    };
    public static final int[] styleableAttrs12 = {
            2130970195, 2130970200
    };
    public static final int[] styleableAttrs13 = {
            2130970614, 2130970615, 2130970616,
            2130970617, 2130970618, 2130970619,
            2130970620
    };
    public static final int[] styleableAttrs14 = {
            2130970575, 2130970576, 2130970577,
            2130970578, 2130970579, 2130970580,
            2130970581, 2130970582, 2130970583
    };
    public static final int[] styleableAttrs15 = {
            2130969738, 2130969739, 2130969740,
            2130969742, 2130970335
    };
    public static final int[] styleableAttrs16 = {
    };
    /**
     * The only array whose first value lies far below all the others, yet it still keeps the
     * ascending order shared by every array here.
     */
    public static final int[] styleableAttrs17 = {
            16843840, 2130970315, 2130970316,
            2130970317, 2130970318, 2130970319,
            2130970320, 2130970321,
            2130970322, 2130970323,
            2130970324, 2130970325, 2130970326,
            2130970327, 2130970328,
            2130970329, 2130970330,
            2130970331, 2130970332,
            2130970333, 2130970334
    };
    public static final int[] styleableAttrs18 = {
    };
    public static final int[] styleableAttrs19 = {
            2130970393, 2130970394
    };
    public static final int[] styleableAttrs20 = {
            2130970481
    };
    public static final int[] styleableAttrs21 = {
            2130968988, 2130969068
    };
    public static final int[] styleableAttrs22 = {
            2130970562, 2130970563,
            2130970564, 2130970565,
            2130970566, 2130970567,
            2130970568, 2130970569,
            2130970570, 2130970571,
            2130970572, 2130970573
    };
}
