package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingConfig

/** A list row that asks for space around itself. */
interface SnippetDecorationData {
    val itemSpacingConfig: ItemSpacingConfig?
}
