package com.zomato.android.zcommons.legacyViews

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A section header row of the legacy lists: its title, and whether a separator shows above it. */
open class SectionHeaderRvData @JvmOverloads constructor(
    var title: String? = null,
    var showSeparator: Boolean = false
) : UniversalRvData, Serializable
