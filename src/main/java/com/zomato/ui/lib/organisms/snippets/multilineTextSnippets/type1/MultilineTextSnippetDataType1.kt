package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A multi-line text snippet (type 1) in a list. */
open class MultilineTextSnippetDataType1 : UniversalRvData, Serializable
