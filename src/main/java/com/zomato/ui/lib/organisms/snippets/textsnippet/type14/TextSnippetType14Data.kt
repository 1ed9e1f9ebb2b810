package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text snippet (type 14) in a list. */
open class TextSnippetType14Data : UniversalRvData, Serializable
