package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

object CommonsConfigRegistry {
    val configs = HashMap<String, CommonsConfig>()
    fun getClickActionHandler(tag: String): BaseCommonsClickActionHandler?{
        val config = configs[tag]
        return config?.getClickActionHandler()
    }
    /**
     * Throws when no config is registered under tag, whereas getClickActionHandler returns null in
     * that case.
     */
    fun getConfigValue(tag: String): String{
        val config = configs[tag]
        return if(config != null)
            config.getConfigKey() ?: throw Exception("Tag not initialized")
        else throw Exception("Tag not initialized")
    }
    /** The tag of the gson parser that the config registered under [tag] reads with (its config key); null without one. */
    fun getGsonProvider(tag: String): String? = configs[tag]?.getConfigKey()
    /**
     * Registering again under the same tag replaces the earlier config.
     */
    fun registerConfig(commonsConfig: CommonsConfig, tag: String){
        configs[tag] = commonsConfig
    }
}
