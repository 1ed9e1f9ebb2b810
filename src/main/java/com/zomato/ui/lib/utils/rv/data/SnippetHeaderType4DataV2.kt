package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A section header snippet (type 4, v2) in a list. */
open class SnippetHeaderType4DataV2 : UniversalRvData, Serializable
