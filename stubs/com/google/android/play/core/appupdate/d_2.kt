// Stands in for the shrunk holder (appupdate.d_2) through which the kits reach the host: u_2 is the UI kit's providers (as handed to AtomicLibInit) with logging and action helpers, s_2 the ordering hooks the app hands in, A checks for the main thread.
package com.google.android.play.core.appupdate

import android.content.Context
import android.os.Looper
import android.util.Log
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AtomicLibProviders
import com.zomato.ui.atomiclib.init.providers.UiProvider

object d_2 {

    /**
     * The host's providers; before AtomicLibInit.init, providers with no UI provider (nothing is
     * tracked or performed). Callers read it as Java's platform type, with or without null checks.
     */
    @JvmStatic
    val u_2: Providers
        get() = Providers(AtomicLibInit.providers ?: NO_PROVIDERS)

    private val NO_PROVIDERS = AtomicLibProviders { null }

    /** The app's ordering hooks, handed in by the app at start; null until then. */
    @JvmStatic
    var s_2: OrderingHost? = null

    /** What the ordering screens ask of the app. */
    interface OrderingHost {
        /** The app's own bottom bar over the menu, if it shows one. */
        fun getMenuBottomView(activity: android.app.Activity?): android.view.View?

        /** Starts the app's identity verification of [kycType]; [postBackParams] go with its result. */
        fun startKycFlow(context: Context, kycType: String, postBackParams: String)

        /** Runs [data] through the app's own click-action handling on [context]. */
        fun handleActionItem(context: Context, data: com.zomato.ui.atomiclib.data.action.ActionItemData?, listener: com.zomato.ui.atomiclib.data.action.ActionExecutionListener?, fromResolver: Boolean)

        /** Opens the app's listing page that [data] describes. */
        fun openGenericListingPage(activity: android.app.Activity?, data: com.zomato.ui.lib.data.action.OpenGenericListingPageAction)

        /** Whether the app asks this user for ratings and surveys. */
        fun isUserSurveyEnabled(context: Context?): Boolean

        /** Opens the app's location search from [activity], as [config] sets it up. */
        fun startLocationSearch(activity: android.app.Activity, config: com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig)

        /** Opens the app's AR view of the menu item; without an AR viewer nothing opens. */
        fun openAr(context: Context, source: String) {}

        /** A cart was saved for later ([cartDetails]: its order as JSON); an app that keeps none ignores it. */
        fun onSavedCart(cartDetails: String?) {}
        /** The app's photo viewer on [photos] from [position]; null without one. */
        fun getPhotoViewerIntent(position: Int, photos: List<*>, context: Context, showActions: Boolean, isFromFeed: Boolean): android.content.Intent? = null

        /** The app's menu page of restaurant [resId]; null without one. */
        fun getMenuIntent(resId: Int, activity: android.app.Activity): android.content.Intent? = null
    }

    /** Throws unless called on the main thread. */
    @JvmStatic
    fun A() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }

    class Providers(private val providers: AtomicLibProviders) : AtomicLibProviders by providers {

        fun log(tag: String, messages: List<String>) {
            Log.d(tag, messages.joinToString(" "))
        }

        fun logException(t: Throwable?) {
            AtomicLibInit.logException(t)
        }

        fun logAndPrintException(t: Throwable?) {
            t?.printStackTrace()
            AtomicLibInit.logException(t)
        }

        fun getTrackingHelper(): UiProvider? = providers.getTrackingProvider()

        /** Performs [action] through the host's UI provider; [context] is where it was clicked. */
        fun handleClickAction(context: Context?, action: Any?) {
            providers.getUiProvider()?.performAction(action)
        }

        fun openAction(context: Context?, action: Any?) {
            handleClickAction(context, action)
        }
    }
}

/** The same providers under the name some kits use. */
object SdkHolder {
    @JvmStatic
    val atomicLibProviders: AtomicLibProviders?
        get() = AtomicLibInit.providers
}
