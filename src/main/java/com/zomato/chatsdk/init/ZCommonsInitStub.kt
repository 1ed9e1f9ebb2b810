/*
 * One object serves as the commons library's app, no-content, text and general configuration for
 * the chat SDK. A few strings (config key, tracking id, user agent, app and brand name, session
 * token, city name) are read from ChatConfigs on each access. The rest are fixed values: empty
 * strings, false, -1, 0, null or constants, and most actions are empty bodies. Screen and fragment
 * names go to the chat core communicator, UI events and exceptions go to ChatAnalyticsTracker, and
 * toasts go through showToastMessage. No state is kept between calls.
 */
package com.zomato.chatsdk.init

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.aerobar.AeroBarConfigs
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.init.CommonsAppConfig
import com.zomato.android.zcommons.init.CommonsConfig
import com.zomato.android.zcommons.init.CommonsTextConfig
import com.zomato.android.zcommons.init.NoContentConfig
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.tabbed.fragment.TabbedFragmentProvider
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.utils.ChatConfigs
import com.zomato.chatsdk.utils.helpers.showToastMessage
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.utils.autoscroll.AutoScrollContract

object ZCommonsInitStub : CommonsAppConfig, NoContentConfig, CommonsTextConfig, CommonsConfig {
    /**
     * Read from ChatConfigs on every call rather than copied once.
     */
    override fun getConfigKey(): String
        = ChatConfigs.configKey

    override val trackingId: String
        get() = ChatConfigs.trackingId

    /**
     * Device id, language, country, app version, theme, locale, endpoint and platform all report
     * fixed empty strings.
     */
    override val deviceId: String
        get() = ""

    override val languageCode: String
        get() = ""

    override val userAgent: String
        get() = ChatConfigs.userAgent
    override val countryCode: String
        get() = ""
    override val appName: String
        get() = ChatConfigs.appName

    override val appVersion: String
        get() = ""
    override val brandName: String
        get() = ChatConfigs.brandName
    override val themeName: String
        get() = ""

    override val localeTag: String
        get() = ""

    override val endpointUrl: String
        get() = ""

    override val platformName: String
        get() = ""

    /**
     * Always reports a non-tablet device.
     */
    override val isTablet: Boolean
        get() = false

    /**
     * The user id passed in is discarded.
     */
    override fun setUserId(result: String) {
    }

    override fun startLocationSearch(activity: FragmentActivity, config: LocationSearchActivityStarterConfig) {
    }

    override fun createSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        scrollState: String?,
        scrollContract: AutoScrollContract?
    ): BaseCommonsSnippetInteraction? {
        // No snippet interaction is ever created, so callers must handle null.
        return null
    }

    override val sessionToken: String
        get() = ChatConfigs.sessionToken


    override fun getLastUpdatedTime(): Long
        = 3L


    override fun setLocation(message: String) {
    }

    override fun launchActivityWithUrl(activity: Activity, deeplink: String, requestCode: Bundle?) {
    }

    override fun getCacheDurationMs(): Long
        = 1000L
    /**
     * Writes are discarded. Assigning any city and reading it back still gives "CHAT".
     */
    override var currentCityName: String
        get() = "CHAT"
        set(_) {}

    /**
     * Not part of any interface. It reports the same constant as currentCityName.
     */
    val pageType: String
        get() = "CHAT"

    override val cityName: String
        get() = ChatConfigs.userAgent

    override fun getClickActionHandler(): BaseCommonsClickActionHandler?
        = null

    override fun getPillData(filterInfo: SearchData.FilterInfo?): HorizontalPillRvData? {
        return null
    }

    override fun showDialog(level: Int, errorTitle: String?, context: FragmentActivity) {
    }

    /**
     * Always reports logged out, with no tracking source and no commons utils.
     */
    override val isLoggedIn: Boolean
        get() = false

    override val trackingSource: String?
        get() = null

    override val commonsUtils: CommonsUtils?
        get() = null

    override fun performRefreshAction(item: ActionItemData?, callback: RefreshActionHandler?) {
    }

    override fun refreshData() {
    }

    /**
     * Fixed at -1 whatever any cart holds.
     */
    override val cartCount: Int
        get() = -1

    override fun updateToggleButton(data: ToggleButtonData?, status: String?) {
    }

    override fun showErrorMessage(errorMessage: String) {
    }

    override fun handleAction(action: ActionData?, activity: FragmentActivity?) {
    }

    override fun showToast(context: Context, msg: String?) {
        // Passes null as the third argument to showToastMessage. A null message is handed on as
        // is.
        showToastMessage(context, msg, null)
    }

    override fun handleActionItemClick(
        actionItemData: ActionItemData?,
        activity: Activity?,
        actionCallback: ActionCallback?,
        callback: Function3<*, *, *, *>?,
        executionContext: Context?,
        flowType: ClickActionFlow
    ): Boolean {
        // Reports every click as unhandled, so no action item is consumed here.
        return false
    }

    override val aeroBarConfigs: AeroBarConfigs?
        get() = null
    override val tabbedFragment: TabbedFragmentProvider?
        get() = null

    fun trackFragment(fragmentName: String) {
        // Not an interface override. It sends names through the same communicator call as
        // trackScreen.
        ChatCoreUtils.getCommunicator().trackFragment(fragmentName)
    }

    override fun trackScreen(name: String) {
        // Screen names are recorded as fragments via ChatCoreUtils.getCommunicator(). Any failure
        // of that lookup propagates to the caller.
        ChatCoreUtils.getCommunicator().trackFragment(name)
    }

    override fun trackUiEvent(
        uiEventType: UI_EVENT_TYPE,
        uiType: UI_TYPE,
        id: String?
    ) {
        try {
            // The id is passed first and a fixed false last. The enum values arrive already typed.
            ChatAnalyticsTracker.trackUiEvent(
                id,
                uiType,
                uiEventType,
                false
            )
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from tracking is reported as fatal and not rethrown.
            ChatAnalyticsTracker.trackException(e, true)
        }
    }

    override fun launchWebView(context: Context, message: String?, errorTitle: Bundle?) {
    }

    override fun logAndPrintException(e: Throwable) {
        // Every exception is forwarded as fatal, without printing.
        ChatAnalyticsTracker.trackException(e, true)
    }

    /**
     * Leaves the given view and data untouched.
     */
    override fun populateNoContentView(
        context: Context,
        noContentView: NoContentView,
        noContentViewData: NoContentViewData,
        leftPaddingId: Int
    ) {

    }

    /**
     * All no-content resource ids, colors, image sizes, margins and gravity return 0.
     */
    override fun getNoContentTitleResId(): Int = 0

    override fun getNoContentTitleColor(): Int = 0

    override fun getNoContentSubtitleResId(): Int = 0

    override fun getNoContentSubtitleColor(): Int = 0

    override fun getNoContentButtonResId(): Int = 0

    override fun getNoContentButtonColor(): Int = 0

    override fun getNoContentImageResId(): Int = 0

    override fun getNoContentImageHeight(): Int = 0

    override fun getNoContentImageWidth(): Int = 0

    override fun getNoContentTopMargin(): Int = 0

    override fun getNoContentBottomMargin(): Int = 0

    override fun getNoContentStartMargin(): Int = 0

    override fun getNoContentEndMargin(): Int = 0

    override fun getNoContentGravity(): Int = 0
}
