package com.zomato.ui.lib.organisms.snippets.rescards

/** A restaurant card in a list, with its bookmark toggle: what a bookmark answer updates. */
interface ResCardSnippetData : ZResCardBaseData, ToggleButtonProvider
