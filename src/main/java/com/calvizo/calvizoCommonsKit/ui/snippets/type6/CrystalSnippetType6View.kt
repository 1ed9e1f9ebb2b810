package com.calvizo.calvizoCommonsKit.ui.snippets.type6

/** The quick-commerce kit's crystal type-6 snippet view: the UI kit's one. */
typealias CrystalSnippetType6View = com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
