package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import java.io.Serializable

/**
 * How a row of tabs draws: the selected and unselected colours (colour resources), the row's left
 * margin and the spacing before, between and after the tabs (pixels).
 */
data class TabConfig(
    val selectedColor: Int? = null,
    val unSelectedColor: Int? = null,
    val leftMargin: Int? = null,
    val preSpacing: Int? = null,
    val midSpacing: Int? = null,
    val postSpacing: Int? = null,
) : Serializable
