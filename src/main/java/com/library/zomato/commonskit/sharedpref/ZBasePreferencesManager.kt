package com.library.zomato.commonskit.sharedpref

import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** App-wide settings the server hands down and the kits read back, kept in the app's preferences. */
object ZBasePreferencesManager {
    const val SOCIAL_BUTTON_ANIMATION_CONFIG = "social_button_animation_config"

    /** The animation every social (favourite) button plays, as stored from the server; null when none is stored. */
    @JvmStatic
    fun getSocialButtonAnimationConfig(): SocialButtonAnimationConfig? =
        BasePreferencesManager.getString(SOCIAL_BUTTON_ANIMATION_CONFIG, null)?.let {
            runCatching { BaseGsonParser.getGson(null).fromJson(it, SocialButtonAnimationConfig::class.java) }.getOrNull()
        }

    class SocialButtonAnimationConfig(@SerializedName("animation_data") val animationData: AnimationData? = null) : Serializable
}
