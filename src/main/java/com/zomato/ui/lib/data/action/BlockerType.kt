/*
 * Names the two blocker kinds, each read by Gson from its JSON string.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName

/** How a blocker acts. */
enum class BlockerType {
    /**
     * Gson turns any other JSON string into null, not one of these.
     */
    @SerializedName("button") BUTTON,
    @SerializedName("claim_now") CLAIM_NOW,
}
