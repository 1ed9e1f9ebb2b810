package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/** How a snippet's container animates: [type] names the kind, [containerAnimationData] holds that kind's data (e.g. a [ColorSwitchData]). */
data class ContainerAnimationData(
    var type: String? = null,
    var containerAnimationData: Any? = null
) : Serializable
