package com.zomato.ui.atomiclib.utils

/** A list payload that marks an item selected or not. */
data class SelectSnippetPayload(val isSelected: Boolean)
