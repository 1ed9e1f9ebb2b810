package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer

data class TimelineHeaderType2(
    var title: TextData? = null,
    var rightIcon: IconData? = null
)

data class TimelineFooterType2(
    var footerContainer: FooterContainer? = null
)

/** A timeline block: a header, items that show only while [isExpanded] when [isCollapsible], and a footer. */
data class TimelineDataType2(
    var header: TimelineHeaderType2? = null,
    var items: List<TextData>? = null,
    var footer: TimelineFooterType2? = null,
    var isCollapsible: Boolean? = null,
    var isExpanded: Boolean? = null
) : UniversalRvData
