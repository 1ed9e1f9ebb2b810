package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The tip snippet of the cart's tips sheet; its renderer rebinds it with a selection payload. */
class TipsSnippetDataType3 : BaseSnippetData(), UniversalRvData
