package com.calvizo.calvizoCommonsKit.ui.snippets.type1

/** The crystal snippet of type 1, under the name the kit's click handlers import. */
typealias CrystalSnippetDataType1 = com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
