package com.zomato.ui.atomiclib.utils.rv.data

/** The gaps (px) around one list item. */
interface SpacingConfiguration {
    fun getTopSpacing(): Int
    fun getLeftSpacing(): Int
    fun getRightSpacing(): Int
    fun getBottomSpacing(): Int
}
