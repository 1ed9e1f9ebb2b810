package com.calvizo.calvizoCommonsKit.ui.snippets.type2

/** The quick-commerce kit's crystal v2 type-2 snippet: the UI kit's view. */
typealias CrystalSnippetV2Type2View = com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View
