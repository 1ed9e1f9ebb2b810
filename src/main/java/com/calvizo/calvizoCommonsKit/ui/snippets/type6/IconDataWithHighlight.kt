package com.calvizo.calvizoCommonsKit.ui.snippets.type6

/** The quick-commerce kit's highlighted icon: the UI kit's one, which already reads this kit's highlight config. */
typealias IconDataWithHighlight = com.zomato.ui.lib.organisms.snippets.crystal.type6.IconDataWithHighlight
