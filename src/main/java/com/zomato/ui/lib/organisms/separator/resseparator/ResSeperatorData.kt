package com.zomato.ui.lib.organisms.separator.resseparator

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A separator row of a restaurant page's list: full width or inset, thick or thin, its kind
 * ([separatorType]) and its top and bottom margins (dimension resources; none when null).
 */
class ResSeperatorData(
    val isFullWidth: Boolean = true,
    val isThick: Boolean = false,
    val separatorType: Int = 0,
    val marginTop: Int? = null,
    val marginBottom: Int? = null,
) : UniversalRvData, Serializable
