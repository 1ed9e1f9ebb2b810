package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener

/**
 * Registered in CommonsConfigRegistry under a tag. getConfigKey supplies the string that
 * CommonsConfigRegistry.getConfigValue returns for that tag.
 */
interface CommonsConfig {
    /**
     * May return null. The registry passes that null straight to its caller.
     */
    fun getClickActionHandler(): BaseCommonsClickActionHandler?
    /**
     * Creates Snippet Interaction Object,
     * used to handle snippet interactions like click, lifecycle
     * @param activity FragmentActivity activity which will handle the interactions
     * @param editLocationURL url used for editing the location
     * @param filtersData Data of the filter API returned in initial call
     * @param scrollListener Listener used for continous scrolling of recycler View
     */
    fun createSnippetInteraction(
        activity: FragmentActivity,
        editLocationURL: String,
        filtersData: String?,
        scrollListener: AutoScrollListener?): BaseCommonsSnippetInteraction?
    fun getConfigKey(): String
}
