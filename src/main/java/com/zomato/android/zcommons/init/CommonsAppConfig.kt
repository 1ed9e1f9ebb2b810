package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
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
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.tabbed.fragment.TabbedFragmentProvider
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ClickActionHandler
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * One implementation of this interface also has to provide every NoContentConfig and
 * CommonsTextConfig member, because both are inherited here. The default argument values of
 * handleActionItemClick are declared here, and Kotlin does not allow an overriding function to
 * declare its own defaults. A call with only data therefore uses
 * FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER whatever the implementation is. Java callers
 * get no overloads from these defaults and must pass all six arguments. currentCityName is a var,
 * so an implementation has to accept writes as well as reads, while cityName from
 * CommonsTextConfig is read-only. The vals here are only getters, so they may return a fresh value
 * on every read.
 */
interface CommonsAppConfig : NoContentConfig, CommonsTextConfig {
    /**
     * Gets Configuration for Tabbed Fragment
     * @return Tabbed Fragment Config
     */
    val tabbedFragment: TabbedFragmentProvider?

    /**
     * Get Aero Bar Configuration
     */
    val aeroBarConfigs: AeroBarConfigs?

    /**
     * Should Start external activity for searching the location
     * @param activity Activity
     * @param config Configs for LocationSearchActivityConfig
     */
    fun startLocationSearch(
        activity: FragmentActivity,
        config: LocationSearchActivityStarterConfig
    )

    /**
     * Open WebView
     * @param context context .
     * @param url the url to be opened in a WebView
     * @param extras Some data passed as params to the url . Can contain additonal params like common post data, Auth Key ,
     */
    fun launchWebView(context: Context, url: String?, extras: Bundle?)

    /**
     *
     * @param activity Activity from where this method is called
     * @param url the url to be opened in Activity
     * @param extras Some data passed as params to the url . Can contain additonal params like common post data, Auth Key ,
     */
    fun launchActivityWithUrl(activity: Activity, url: String, extras: Bundle?)

    /**
     * Handle Click On Action Buttons
     * @param data Action Data, type of action performed
     * @param activity Activity
     * @param clickActionHandler Click Action Handler is used for follow flow
     * @param callback optional callback passed on to the handler
     * @param context context from the calling View.
     * @param flowType Flow type Initiated or otherwise for specifying the flow that should be used to decide the action item Parser
     */
    fun handleActionItemClick(
        data: ActionItemData?,
        activity: Activity? = null,
        clickActionHandler: ClickActionHandler? = null,
        callback: Function3<*, *, *, *>? = null,
        context: Context? = null,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ): Boolean

    /**
     * Handle Click On Action Button
     * @param data action data
     * @param flowType Flow type Initiated or otherwise
     */
    fun updateToggleButton(data: ToggleButtonData?, flowType: String?)

    /**
     * Gets the tracking source for analytics reporting
     */
    val trackingSource: String?

    /**
     * Logs the name of the current screen user is viewing
     *
     * @param title tracking title to refer to current screen
     */
    fun trackScreen(title: String)

    /**
     * Log events that were triggered when the user interacts with the UI
     *
     * @param eventType category of inferaction user has made with the UI
     * @param uiType    associated view with the interaction
     * @param data      optional/additional data related to type of interaction
     */
    fun trackUiEvent(eventType: UI_EVENT_TYPE, uiType: UI_TYPE, data: String?)

    /**
     * Checks if user is logged in to the app or not
     *
     * @return True/False value for user's current logged in state
     */
    val isLoggedIn: Boolean

    /**
     * Displays a toast with given message
     *
     * @param context context reference that is managing the toast
     * @param text    content of the message contained in toast
     */
    fun showToast(context: Context, text: String?)

    /**
     * Displays error SnackBar
     *
     * @param errorMessage to print in error snackbar
     */
    fun showErrorMessage(errorMessage: String)

    /**
     * Should refresh the whole page data
     */
    fun refreshData()

    /**
     * Getter for the common utils helper object
     */
    val commonsUtils: CommonsUtils?

    /**
     * Handle Click on View Buttons , findes the right clickaction handlers
     * and then delegates the handling to that
     * @param buttonAction action info passed from the view where button is clicked
     * @param activity which launched the button click action
     */
    fun handleAction(buttonAction: ActionData?, activity: FragmentActivity?)

    /**
     * Set Location for Application
     * @param location a stingified json that can be interpreted to get information and set it at appropriate locations
     */
    fun setLocation(location: String)

    /**
     * Return the cart count
     * @return cart count
     */
    val cartCount: Int

    /**
     * Perform Refresh API call
     * @param buttonData Button Data containing API Data
     * @param refreshActionListener Implemented interface in container, that will call back
     */
    fun performRefreshAction(
        buttonData: ActionItemData?,
        refreshActionListener: RefreshActionHandler?
    )

    /**
     * Show Dialog
     * @param titleResId Title for the dialog
     * @param adapterPosition Item's position in case of recyclerview
     * @param activity Activity from which this method is called
     */
    fun showDialog(titleResId: Int, adapterPosition: String?, activity: FragmentActivity)

    /**
     * Get if app is running on tablet or mobile
     * @return True if app is running on tablet else false
     */
    val isTablet: Boolean

    /**
     * City name based on location set, settable for the location that is served
     */
    var currentCityName: String

    /**
     * Returns the corresponding pill data for a certain filter
     *
     * @param filterInfo Filter Info contains all the details required to get the pill data
     */
    fun getPillData(filterInfo: SearchData.FilterInfo?): HorizontalPillRvData?

    /**
     * @return Last Session updated time
     */
    fun getLastUpdatedTime(): Long

    /**
     * Sets userId for session
     * @param userId : current user's userId
     */
    fun setUserId(userId: String)

    /**
     * Logs and prints the given exception
     * @param exception exception to be logged
     */
    fun logAndPrintException(exception: Throwable)

    /** Opens the given deeplink url (a config without deeplinks, such as the chat SDK's, opens nothing) */
    fun openDeeplink(context: Context, url: String?) {}

    /** Runs a refresh_pages action, calling [callback] back (by default: as any refresh action) */
    fun handleRefreshPages(data: ActionItemData, callback: RefreshActionHandler?) = performRefreshAction(data, callback)

    /** The handler the commons screens resolve click actions through (by default: this configuration's action handling). */
    fun getClickActionHandler(): BaseCommonsClickActionHandler? = object : BaseCommonsClickActionHandler {}

    /** Runs a verify_primary_number action from [activity] (none by default) */
    fun handleVerifyPrimaryNumber(data: ActionData, activity: FragmentActivity?) {}

    /** Resolves an action item that the caller does not handle itself (by default: as a clicked action item) */
    fun resolveActionItem(
        data: ActionItemData?,
        activity: Activity? = null,
        context: Context? = null,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ): Boolean = handleActionItemClick(data, activity, null, null, context, flowType)

    /**
     * Tells [listener] which page a refresh action asks to reload, by the kind of the action's
     * data; an action without data refreshes the current page ("refresh_parent_page": the parent).
     */
    fun resolveRefreshAction(action: ActionItemData, listener: RefreshActionListener) {
        when (val data = action.actionData) {
            is CartRefreshPageData -> listener.refreshCartPage(data)
            is ZomatoPayRefreshCartActionData -> listener.refreshZomatoPayCart(data)
            is RefreshProfileData -> listener.refreshProfile(data)
            is RefreshGenericCartData -> listener.refreshGenericCart(data)
            is GenericRefreshData -> listener.genericRefresh(data)
            is RefreshTrBookingPageActionData -> listener.refreshTrBookingPage(data)
            is ORPRefreshPageData -> listener.refreshOrpPage(data)
            is GenericBottomSheetData -> listener.refreshGenericBottomSheet(data)
            is MenuRefreshPageData -> listener.refreshMenuPage(data)
            is SearchRefreshData -> listener.refreshSearch(data)
            else -> if (action.actionType == "refresh_parent_page") listener.refreshParentPage() else listener.refreshCurrentPage()
        }
    }
}
