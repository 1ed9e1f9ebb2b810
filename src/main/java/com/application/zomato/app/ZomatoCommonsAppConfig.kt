/*
 * Adapts the commons kit's CommonsAppConfig to the app. Package, locale and display facts are read
 * fresh on each property access from the constructor's context. Session values (token, tracking
 * id, city, user id, token update time) live in BasePreferencesManager under fixed keys. Click and
 * action calls funnel into handleActionItemClick, which hands them to ActionItemResolver, and
 * links go to Utils.openDeeplink. Most tracking, toggle, refresh and dialog hooks do nothing. The
 * no-content look is zeros with centered gravity, and populateNoContentView fills the view from
 * its data.
 */
package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchConfigUtils
import com.zomato.android.zcommons.aerobar.AeroBarConfigs
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.init.CommonsAppConfig
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.tabbed.fragment.TabbedFragmentProvider
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ClickActionHandler
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.zdatakit.utils.Utils
import java.util.Locale

/**
 * The app's configuration for the commons kit (handed to ZCommonsInit.init at start): app facts
 * from the installed package, the session from the preferences, click actions through the
 * ordering action resolver, links through deeplink intents.
 */
class ZomatoCommonsAppConfig(private val context: Context) : CommonsAppConfig {

    override val tabbedFragment: TabbedFragmentProvider? = null

    override val aeroBarConfigs: AeroBarConfigs? = null

    /**
     * Starts the location search screen by class name for a result, with the starter config packed
     * into the intent's extras by LocationSearchConfigUtils.
     */
    override fun startLocationSearch(activity: FragmentActivity, config: LocationSearchActivityStarterConfig) {
        val intent = android.content.Intent().setClassName(activity, "com.zomato.library.locations.search.ui.LocationSearchActivity")
            .putExtras(LocationSearchConfigUtils.toBundle(config))
        try {
            // The picked place comes back as "extra_zomato_location" to request 17011, as the screens that ask read it.
            activity.startActivityForResult(intent, 17011)
        } catch (e: android.content.ActivityNotFoundException) {
            // When no such activity can be found, the failure goes to the log and the call returns
            // quietly, so the caller gets no result.
            logAndPrintException(e)
        }
    }

    /**
     * Both web views and in-app URLs go through the deeplink opener with their extras;
     * openDeeplink below uses the same opener with no extras.
     */
    override fun launchWebView(context: Context, url: String?, extras: Bundle?) = Utils.openDeeplink(context, url, extras)

    override fun launchActivityWithUrl(activity: Activity, url: String, extras: Bundle?) = Utils.openDeeplink(activity, url, extras)

    /**
     * The common route for click actions: resolveActionItem and handleAction reach the resolver
     * through here.
     */
    override fun handleActionItemClick(
        data: ActionItemData?,
        activity: Activity?,
        clickActionHandler: ClickActionHandler?,
        callback: Function3<*, *, *, *>?,
        context: Context?,
        flowType: ClickActionFlow
    ): Boolean {
        // The callback is cast unchecked to the resolver's listener type, so a lambda with other
        // parameter types only fails when the resolver invokes it. A null context falls back to
        // the one given at construction, so the resolver always gets a context.
        @Suppress("UNCHECKED_CAST")
        val listener = callback as ((ActionItemData?, UniversalRvData?, Nothing?) -> Unit)?
        return ActionItemResolver.resolve(data, activity, listener, null, context ?: this.context, flowType)
    }

    /**
     * The toggle, screen and UI-event tracking hooks do nothing here.
     */
    override fun updateToggleButton(data: ToggleButtonData?, flowType: String?) {}

    override val trackingSource: String? = null

    override fun trackScreen(title: String) {}

    override fun trackUiEvent(eventType: UI_EVENT_TYPE, uiType: UI_TYPE, data: String?) {}

    override val isLoggedIn: Boolean
        get() = CommonLib.isLoggedIn()

    /**
     * Null or empty text shows no toast.
     */
    override fun showToast(context: Context, text: String?) {
        if (!text.isNullOrEmpty()) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the config's own context, so the message shows even with no activity at hand.
     */
    override fun showErrorMessage(errorMessage: String) = showToast(context, errorMessage)

    override fun refreshData() {}

    override val commonsUtils: CommonsUtils? = null

    override fun handleAction(buttonAction: ActionData?, activity: FragmentActivity?) {
        // Only an ActionItemData goes through; any other ActionData reaches the resolver as null,
        // and the remaining arguments take the defaults the interface declares.
        handleActionItemClick(buttonAction as? ActionItemData, activity)
    }

    override fun setLocation(location: String) {}

    override val cartCount: Int = 0

    override fun performRefreshAction(buttonData: ActionItemData?, refreshActionListener: RefreshActionHandler?) {
        // Refreshes only when both the button data and the listener are present; if either is null
        // nothing happens.
        if (buttonData != null && refreshActionListener != null) resolveRefreshAction(buttonData, refreshActionListener)
    }

    override fun showDialog(titleResId: Int, adapterPosition: String?, activity: FragmentActivity) {}

    /**
     * A smallest width of 600 dp is the line: a 411 dp phone gives false and a 600 dp or wider
     * screen gives true, in either orientation.
     */
    override val isTablet: Boolean
        get() = context.resources.configuration.smallestScreenWidthDp >= 600

    /**
     * Stored under "city_name", so a value set here reads back through cityName; a name that was
     * never stored reads as an empty string.
     */
    override var currentCityName: String
        get() = BasePreferencesManager.getString("city_name", "")
        set(value) = BasePreferencesManager.putString("city_name", value)

    override fun getPillData(filterInfo: SearchData.FilterInfo?): HorizontalPillRvData? = null

    /**
     * Zero when the token's update time was never stored.
     */
    override fun getLastUpdatedTime(): Long = BasePreferencesManager.getLong("token_last_updated_at", 0L)

    override fun setUserId(userId: String) {
        // Only a numeric id that fits an Int is stored: "42" is saved, while "abc" or "3000000000"
        // leave the stored id unchanged.
        userId.toIntOrNull()?.let { BasePreferencesManager.putInt(it, "uid") }
    }

    override fun logAndPrintException(exception: Throwable) {
        // Logged under the ZCommons tag with its stack trace; the message itself may be null.
        Log.e("ZCommons", exception.message, exception)
    }

    // NoContentConfig: the kit's own defaults (no resources of the app's own).
    override fun openDeeplink(context: Context, url: String?) = Utils.openDeeplink(context, url, null)

    /**
     * Takes the same path as performRefreshAction, so a null callback refreshes nothing.
     */
    override fun handleRefreshPages(data: ActionItemData, callback: RefreshActionHandler?) = performRefreshAction(data, callback)

    /** Opens the phone verification screen, where the user verifies their own number. */
    override fun handleVerifyPrimaryNumber(data: ActionData, activity: FragmentActivity?) {
        // Nothing starts when the activity is null.
        activity?.startActivity(Intent(activity, PhoneVerificationActivity::class.java))
    }

    /**
     * Resolves without a click handler or callback, so only the action, screen and flow type steer
     * the resolver.
     */
    override fun resolveActionItem(data: ActionItemData?, activity: Activity?, context: Context?, flowType: ClickActionFlow): Boolean =
        handleActionItemClick(data, activity, null, null, context, flowType)

    override fun getCacheDurationMs(): Long = 0L
    override fun getNoContentImageResId(): Int = 0
    override fun getNoContentTitleResId(): Int = 0
    override fun getNoContentSubtitleResId(): Int = 0
    override fun getNoContentButtonResId(): Int = 0
    override fun getNoContentImageWidth(): Int = 0
    override fun getNoContentImageHeight(): Int = 0
    override fun getNoContentTitleColor(): Int = 0
    override fun getNoContentSubtitleColor(): Int = 0
    override fun getNoContentButtonColor(): Int = 0
    override fun getNoContentTopMargin(): Int = 0
    override fun getNoContentBottomMargin(): Int = 0
    override fun getNoContentStartMargin(): Int = 0
    override fun getNoContentEndMargin(): Int = 0
    override fun getNoContentGravity(): Int = Gravity.CENTER
    /**
     * The subtitle wins over the description when both are set. updateView runs last so the view
     * redraws from the fields just set. The flags are not read.
     */
    override fun populateNoContentView(context: Context, noContentView: NoContentView, data: NoContentViewData, flags: Int) {
        noContentView.setTitle(data.title)
        noContentView.setMessage(data.subtitle ?: data.description)
        noContentView.setRefreshButtonMessageText(data.refreshText)
        noContentView.updateView()
    }

    // CommonsTextConfig
    override val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()
    override val appVersion: String
        get() = try {
            // A missing package, any other lookup failure and a package without a version name all
            // give an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    /**
     * Empty when the secure setting returns null.
     */
    override val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    override val userAgent: String
        get() = System.getProperty("http.agent") ?: ""
    /**
     * Language, country and tag follow the default locale at the moment of reading, so a locale
     * change shows up on the next access.
     */
    override val languageCode: String
        get() = Locale.getDefault().language
    override val countryCode: String
        get() = Locale.getDefault().country
    override val cityName: String
        get() = currentCityName
    /**
     * The session token and tracking id come from the "access_token" and "access_uuid" preferences
     * and are empty when they were never stored.
     */
    override val sessionToken: String
        get() = BasePreferencesManager.getString("access_token", "")
    override val trackingId: String
        get() = BasePreferencesManager.getString("access_uuid", "")
    override val brandName: String
        get() = appName
    override val platformName: String = "Android"
    override val localeTag: String
        get() = Locale.getDefault().toLanguageTag()
    override val endpointUrl: String
        get() = CommonsKitHelper.getBaseUrl()
    /**
     * Only the night bits of uiMode count: night-yes gives "Dark", while night-no or undefined
     * gives "Light".
     */
    override val themeName: String
        get() = if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES) "Dark" else "Light"
}
