package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A pick-one snippet: a title over options, of which [selectedIndex] is chosen (-1 for none). */
data class ChooseOneSnippetType1Data(
    var title: TextData? = null,
    var options: List<TextData>? = null,
    var selectedIndex: Int = -1
) : UniversalRvData
