package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One blocker of a page: its config (the type says what [blockerData] is, e.g. a bottom sheet or a
 * click action) and that data.
 */
open class BlockerItemData(
    @Expose @SerializedName("blocker_config") var blockerConfig: BlockerConfig? = null,
    @Expose @SerializedName("blocker_data") var blockerData: Any? = null,
) : Serializable {

    open class BlockerConfig(
        @Expose @SerializedName("type") var type: String? = null,
    ) : Serializable
}
