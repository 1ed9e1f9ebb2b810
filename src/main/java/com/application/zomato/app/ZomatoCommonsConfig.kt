package com.application.zomato.app

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.CommonsConfig
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener

/**
 * The app's commons-kit config, registered at start under its API tag: click actions of the kit's
 * screens go to the app's configuration (ZCommonsInit.communicator), and its key is the tag.
 */
class ZomatoCommonsConfig(private val tag: String) : CommonsConfig {

    private val clickActionHandler = object : BaseCommonsClickActionHandler {}

    override fun getClickActionHandler(): BaseCommonsClickActionHandler = clickActionHandler

    override fun createSnippetInteraction(
        activity: FragmentActivity,
        editLocationURL: String,
        filtersData: String?,
        scrollListener: AutoScrollListener?
    ): BaseCommonsSnippetInteraction = BaseCommonsSnippetInteraction(activity)

    override fun getConfigKey(): String = tag
}
