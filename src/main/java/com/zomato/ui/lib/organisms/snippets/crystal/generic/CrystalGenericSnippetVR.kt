package com.zomato.ui.lib.organisms.snippets.crystal.generic

/** The generic cart names the generic crystal rows' renderer by this name. */
typealias CrystalGenericSnippetVR = GenericCrystalSnippetVR
