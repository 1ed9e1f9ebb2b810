package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

/** The quick-commerce kit's refund timeline block: the UI kit's collapsible timeline holder. */
typealias TimelineType2VH = com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
