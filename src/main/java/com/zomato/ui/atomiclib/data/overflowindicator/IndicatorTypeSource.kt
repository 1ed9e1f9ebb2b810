/*
 * Lets an adapter mark pages; type 1 draws a special indicator.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

interface IndicatorTypeSource {
    fun typeAt(index: Int): Int?
}
