package com.calvizo.calvizoCommonsKit.ui.snippets.type6

/** The quick-commerce kit's crystal type-6 snippet data: the UI kit's one. */
typealias CrystalSnippetDataType6 = com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
