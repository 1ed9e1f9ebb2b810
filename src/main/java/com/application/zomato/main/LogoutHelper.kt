/*
 * Signs the user out and wipes the account data held on the device. performLogout first resets a
 * few identity values. It then either hands the logout to the OAuth login helper or posts a logout
 * form through executeLogoutRequest. Server callbacks log auth metrics and go through
 * onPostLogout, which pushes the messaging token on IO and then runs executePostLogout on Main;
 * there the result array decides between finishing the activity and showing an error toast.
 * clearSessionData is the shared wipe of preferences, caches, notifications and tables, and
 * clearLocalCachedData does a remote-config-gated wipe without the logout request.
 */
package com.application.zomato.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.db.HomeDataDb
import com.application.zomato.helpers.FacebookHelper
import com.application.zomato.login.OauthHelperHolder
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.application.zomato.user.usermanager.UserManager
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.u
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daldelia.quickdelivery.QuickDeliveryLibCommunicatorImpl
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.commonskit.commons.CleverTapHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.api.LogoutApiService
import com.library.zomato.ordering.api.RequestWrapper
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.menucart.views.LocationUpdateRunnable
import com.library.zomato.ordering.nitro.cart.instruction.SpecialInstructionDB
import com.library.zomato.ordering.orderscheduling.OrderSchedulingHelper
import com.library.zomato.ordering.smartmenu.helpers.ModelCustomCache
import com.library.zomato.ordering.utils.AppContextUtils
import com.zomato.android.zcommons.aerobar.AerobarHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderDataHelper
import com.zomato.commons.concurrency.ConcurrencyDispatchers
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AuthMetricsHelper
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.models.CommonResponse
import com.zomato.commons.network.models.Response
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.utils.NetworkStateUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.zomatoPayV3.statusPage.database.ActiveDiningBookingDataHelper
import com.zomato.library.locations.ZomatoLocationManager
import com.zomato.library.locations.db.ZLocationDB
import com.zomato.library.paymentskit.utils.PaymentsUtils
import com.zomato.loginkit.callbacks.LogoutCallback
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.notifications.workers.fcmtokensync.FCMTokenSyncTask
import com.zomato.ui.atomiclib.utils.toActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.FormBody
import retrofit2.Call

/**
 * Holds no instance state; every entry point sits in the companion object so callers use it
 * statically.
 */
class LogoutHelper {

    companion object {

        /**
         * Callable from Java as a static method; it always takes the OAuth-logout path with no
         * caller scope, so post-logout coroutines run in the global scope.
         */
        @JvmStatic
        fun logout(
            activityWeakReference: WeakReference<Context?>,
            callback: (() -> Unit)?)
        {
            performLogout(activityWeakReference, callback, null, true);
        }

        /**
         * Wipes session state in two separate try blocks. If a step in the first block throws, the
         * rest of that block is skipped and logged, but the in-memory resets in the second block
         * still run. With a null activity, notifications are read from the application context,
         * the location and home-data tables are kept because context stays null, and the token
         * sync uses the application context.
         */
        fun clearSessionData(activity: Activity?) {
            try {
                // Login & SignUp related conditional variables removal from sharedPreferences
                BasePreferencesManager.putInt(0, "uid")
                BasePreferencesManager.putString("thumbUrl", "")
                // Both token pairs and the expiry fields are blanked here, so anything needing the
                // old access token, such as the logout form, has to read it before this method
                // runs.
                BasePreferencesManager.putString("access_token", "")
                BasePreferencesManager.putString("zomato_access_token", "")
                BasePreferencesManager.putString("zomato_refresh_token", "")
                BasePreferencesManager.putString("token_expires_at", "")
                BasePreferencesManager.putString("access_token_type", "")
                BasePreferencesManager.putLong(0L, "token_last_updated_at")
                BasePreferencesManager.putString("email", "")
                BasePreferencesManager.putString("phone_number", "")
                BasePreferencesManager.putString("access_uuid", "")
                CommonsKitHelper.setAccessUuid("")
                // Keys such as access_uuid, vanity_url, CURRENTLY_CHECKED_IN and mezzo_exist are
                // first written blank or false and then removed, so they end up absent rather than
                // holding the blank value.
                BasePreferencesManager.remove("access_uuid")
                BasePreferencesManager.putString("vanity_url", "")
                BasePreferencesManager.putLong(0L, "last_speeddial_call")
                BasePreferencesManager.remove("vanity_url")
                BasePreferencesManager.remove("username")
                BasePreferencesManager.remove("zCreditBalance")
                BasePreferencesManager.remove("zCreditBalanceAmount")
                BasePreferencesManager.putBoolean("facebook_connect_flag", false)
                BasePreferencesManager.putBoolean("CURRENTLY_CHECKED_IN", false)
                BasePreferencesManager.putBoolean("post_to_facebook_flag", false)
                BasePreferencesManager.putBoolean("facebook_post_permission", false)
                BasePreferencesManager.remove("CURRENTLY_CHECKED_IN")
                BasePreferencesManager.remove("LAST_CHECKIN_TIMESTAMP")
                BasePreferencesManager.putBoolean("mezzo_exist", false)
                BasePreferencesManager.remove("mezzo_exist")
                BasePreferencesManager.remove("user_updated_entity_time")
                BasePreferencesManager.remove("user_updated_city_time")
                BasePreferencesManager.remove("CHECKIN_TIMESTAMP")
                BasePreferencesManager.remove("CHECKIN_RESNAME")
                BasePreferencesManager.remove("CHECKIN_RESID")
                BasePreferencesManager.remove("CHECKIN_RESIMAGE");
                BasePreferencesManager.remove("unique_hash_timestamp_column");
                BasePreferencesManager.remove("unique_hash_encrypted_value_column");
                BasePreferencesManager.remove("delivery_alias")
                BasePreferencesManager.putBoolean("gold_mode_status", false)
                BasePreferencesManager.remove("menu_filter_config")
                BasePreferencesManager.remove("o2_history_page_type")
                // Clears the ordering module's RequestWrapper; the app-level RequestWrapper with
                // the same simple name is cleared further down.
                RequestWrapper.clearCache();
                // The disk cache is closed before its directory goes to the next call; when there
                // is no disk cache, both steps are skipped.
                val diskCache = ModelCustomCache(activity, null, null).diskCache
                if (diskCache != null) {
                    diskCache.close()
                    com.bumptech.glide.disklrucache.c_2.a(diskCache.directory)
                }
                val service =
                    if(activity != null) {
                        activity.getSystemService(Context.NOTIFICATION_SERVICE)
                    } else
                        ZomatoApp.instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                // cancelAll removes every notification this app has posted, so no alert from the
                // signed-out account stays visible.
                val nm = service as NotificationManager
                nm.cancelAll();
                com.application.zomato.app.RequestWrapper.clearCachedRequests();
                var context: Context? = null;
                if (activity != null ) {
                    context = activity.getApplicationContext();
                }
                // Only reached when an activity was passed; both tables are emptied through their
                // dao deleteAll.
                if(context != null ) {
                    ZLocationDB.getInstance(context).locationDao().deleteAll()
                    HomeDataDb.getInstance(context).homeDataDao().deleteAll()
                }
                BasePreferencesManager.putString("book_user_name", "");
                BasePreferencesManager.putString("book_user_phone", "");
                BasePreferencesManager.putBoolean("book_user_phone_verified", false);
                BasePreferencesManager.putString("book_user_email", "");
                if(activity != null ) {
                    // The token sync is scheduled in both branches; only the context passed to it
                    // differs.
                    FCMTokenSyncTask.scheduleSync(
                        activity,
                        FCMTokenSyncTask.TokenSource.logoutHelper
                    )
                } else {
                    val context = ZomatoApp.instance.getApplicationContext()
                    FCMTokenSyncTask.scheduleSync(
                        context,
                        FCMTokenSyncTask.TokenSource.logoutHelper
                    )
                }
                // The aerobar data and its key list are cleared together, and only when cached
                // data exists.
                val cachedData = AerobarHelper.instance.cachedData
                if (cachedData != null) {
                    cachedData.clear()
                    AerobarHelper.instance.cachedKeys.clear()
                }
                InstantCartManagerImpl.clearCart()
                // The active order and dining booking tables are cleared only if their database is
                // non-null; a null dao is skipped by the safe call.
                val activeOrderDB = ActiveOrderDataHelper.database;
                if(activeOrderDB != null) {
                   activeOrderDB.activeOrderDao()?.deleteAll();
                }
                val activeDiningBookingDB = ActiveDiningBookingDataHelper.database;
                if(activeDiningBookingDB != null) {
                    activeDiningBookingDB.activeDiningBookingDao()?.deleteAll();
                }
                // Unlike the tables above, this one always uses the application context, so it is
                // cleared even when activity is null.
                SpecialInstructionDB.getInstance(ZomatoApp.instance.getApplicationContext()).specialInstructionDao().deleteAll();
            } catch (e: Exception) {

                CommonsLogger.logException(e)

            }

            // Clearing App context utils data
            try {
                OrderSchedulingHelper.scheduledData = null;
                AppContextUtils.setContextualParams(null);
                AppContextUtils.contextData = null;
                AppContextUtils.cachedItems.clear();
                // postValue hands the null user to the main thread later, so observers see the
                // signed-out state asynchronously.
                UserManager.userLiveData.postValue(null)
                PaymentsUtils.paymentsToken = ""
                PaymentsUtils.trackEvent("payments_token_after_logout")
                val locationManager = ZomatoLocationManager.locationManager
                // The current location's address id is reset to 0 before that location goes to a
                // LocationUpdateRunnable on a new plain thread; with no current location nothing
                // is started.
                locationManager.currentLocation?.addressId = 0
                val currentLocation = locationManager.currentLocation
                if (currentLocation != null) {
                    Thread(LocationUpdateRunnable(currentLocation, 1)).start()
                }
            } catch (e: Exception) {
                CommonsLogger.logException(e);
            }
        }

        /**
         * Clears the signed-in state locally without calling the logout endpoint, and returns at
         * once unless the remote config flag should_enable_cache_clear_on_auto_logout_v2 is true.
         * Example: with the flag on and uid 0, it continues only if the shouldLogoutIfUserIsEmpty
         * feature is on and both stored access tokens are non-empty; with a non-zero uid it skips
         * that check entirely.
         */
        fun clearLocalCachedData() {

            if (!FirebaseRemoteConfig.getInstance().getBoolean("should_enable_cache_clear_on_auto_logout_v2")) {
                return
            }

            // Each analytics call has its own try, so a logging failure cannot stop the clearing
            // that follows.
            try {
                Jumbo.logEvent(
                    JumboCartEvents.EventBuilder()
                        .apply { eventType = "cache_cleared_on_auto_logout_started" }
                        .build()
                )
            } catch (e: Throwable) {
                CommonsLogger.logException(e)
            }

            // A user id of 0 only clears the cache when the feature allows it and both tokens are still present
            if (PreferencesManager.getUid() == 0) {
                val shouldLogout =
                    ZomatoApp.instance
                        .features
                        .shouldLogoutIfUserIsEmpty
                if (!shouldLogout) {
                    return
                }
                // isNullOrEmpty covers a null return as well as the empty default.
                if (BasePreferencesManager.getString(
                        "zomato_access_token",
                        ""
                    ).isNullOrEmpty() || BasePreferencesManager.getString(
                        "access_token",
                        ""
                    ).isNullOrEmpty()
                ) {
                    return
                }
            }

            // This second event is logged only once the uid checks have passed, so it marks the
            // clearing that actually happens, unlike the started event above.
            try {
                Jumbo.logEvent(
                    JumboCartEvents.EventBuilder()
                        .apply { eventType = "cache_cleared_on_auto_logout" }
                        .build()
                )
            } catch (e: Throwable) {
                CommonsLogger.logException(e)
            }

            // Repeats the identity resets from the start of performLogout; it is in its own try,
            // so a failure here still lets clearSessionData run.
            try {
                BasePreferencesManager.putInt(0, "uid")
                u.d = null

                FacebookHelper.logout();

                UnifiedChatHelper.clearData();

                BasePreferencesManager.putString("b_access_token", "")

                if (QuickDeliveryInit.isInitialized) {
                    QuickDeliveryLibCommunicatorImpl.onLogout()
                }
            } catch (e: Throwable) {
                CommonsLogger.logException(e)
            }

            try {
                // Passing null means no activity, so notifications come from the application
                // context and the location and home-data tables are left in place.
                clearSessionData(null)
            } catch (e: Throwable) {
                CommonsLogger.logException(e)
            }

            try {
                // The try only covers the launch itself. A failure inside the coroutine, including
                // a null token reaching !!, goes to exceptionHandler instead. Tasks.await blocks,
                // which is why the body runs on Dispatchers.IO.
                ConcurrencyDispatchers.globalScope.launch(
                    Dispatchers.IO + exceptionHandler
                ) {
                    val token = Tasks.await(FirebaseMessaging.getInstance().token)
                    CleverTapHelper.pushFcmToken(token!!, false)
                }
            } catch (e: Throwable) {
                CommonsLogger.logException(e)
            }
        }

        /**
         * Shared by every coroutine launched here; it only logs, so a failed token push or UI step
         * ends that coroutine without telling the user.
         */
        private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            CommonsLogger.logException(throwable)
        }

        /**
         * Entry point for both logout kinds. Local identity values are reset first and
         * unconditionally, so they are gone even if the server call fails. When oauth_enabled is
         * set and no network is available, a regular logout still posts the request with
         * oauthEnabled true, while an OAuth logout goes to the OAuth login helper. In every other
         * case the request is sent with oauthEnabled false.
         */
        fun performLogout(
            activityWeakReference: WeakReference<Context?>,
            callback: (() -> Unit)?,
            coroutineScope: CoroutineScope?,
            isOauthLogout: Boolean
        ) {
            BasePreferencesManager.remove("CACHED_USER_ADDRESSES")
            // hasFetched is reset only behind its feature flag, so with the flag off the aerobar
            // keeps its fetched state.
            if (ZomatoApp.instance.features.isAerobarCallsOptimisationV1Enabled) {
                AerobarHelper.instance.hasFetched = false;
            }
            BasePreferencesManager.putInt(0, "uid");
            u.d = null;
            FacebookHelper.logout();
            UnifiedChatHelper.clearData();

            BasePreferencesManager.putString("b_access_token", "");

            if (QuickDeliveryInit.isInitialized) {
                QuickDeliveryLibCommunicatorImpl.onLogout()
            }
            // Both lookups read access_token, so the result is the stored value, or an empty
            // string when the key is missing. It is read before any clearSessionData call, because
            // that method blanks this key.
            val access_token =
                BasePreferencesManager.getString(
                    "access_token",
                    BasePreferencesManager.getString("access_token", "")
                );
            // Any exception thrown while starting either flow is logged and swallowed, and in that
            // case callback is never invoked.
            try {
                if (!isOauthLogout) {
                    if (BasePreferencesManager.getBoolean("oauth_enabled", false)
                        && !NetworkStateUtils.networkAvailable()
                    ) {
                        executeLogoutRequest(
                            callback,
                            true,
                            isOauthLogout,
                            activityWeakReference,
                            coroutineScope,
                            access_token
                        )
                    } else {
                        executeLogoutRequest(
                            callback,
                            false,
                            isOauthLogout,
                            activityWeakReference,
                            coroutineScope,
                            access_token
                        )
                    }

                } else {
                    if (BasePreferencesManager.getBoolean("oauth_enabled", false)
                        && !NetworkStateUtils.networkAvailable()
                    ) {
                        // In this offline OAuth path, the caller's callback runs only from the
                        // helper's success, after the session is wiped. On failure only metrics
                        // are logged, the session stays as it is and callback is not invoked.
                        OauthHelperHolder.getOauthLoginHelper()
                            .handleRequest(
                                LoginActionRequest.Logout(
                                    object : LogoutCallback {
                                        override fun onStart() {}
                                        override fun onSuccess() {
                                            logLogoutMetrics(
                                                true,
                                                BasePreferencesManager.getBoolean(
                                                    "oauth_enabled",
                                                    false
                                                ), isOauthLogout
                                            )
                                            clearSessionData(activityWeakReference.get()?.toActivity())
                                            callback?.invoke()
                                        }

                                        override fun onFailure(errorCode: String?, errorMessage: String?) {
                                            // The positional arguments pass errorMessage as reason
                                            // and errorCode as detail.
                                            logLogoutMetrics(
                                                false,
                                                BasePreferencesManager.getBoolean(
                                                    "oauth_enabled",
                                                    false
                                                ), isOauthLogout, errorMessage, errorCode
                                            )
                                        }
                                    }
                                )
                            )
                    } else {
                        executeLogoutRequest(
                            callback,
                            false,
                            isOauthLogout,
                            activityWeakReference,
                            coroutineScope,
                            access_token
                        )
                        // The session is wiped right after enqueueing rather than after the
                        // response. The request is unaffected because the form holding the token
                        // is built before executeLogoutRequest returns.
                        clearSessionData(activityWeakReference.get()?.toActivity())
                    }

                }
            } catch (e: Exception) {
                CommonsLogger.logException(e)
            }
        }

        /**
         * Uses the caller's scope when one is given, or else the global scope, so cancelling a
         * caller's scope also cancels the token push and the UI step. The token push runs on IO
         * first, then executePostLogout takes over.
         */
        private fun onPostLogout(
            callback: LogoutProgressListener?,
            activityWeakReference: WeakReference<Context?>,
            listener: (() -> Unit)?,
            coroutineScope: CoroutineScope?,
            result: Array<Any?>?
        ) {
            val finalScope =
                if (coroutineScope != null) coroutineScope else ConcurrencyDispatchers.globalScope
            finalScope.launch(Dispatchers.IO + exceptionHandler) {
                // If fetching or pushing the token throws, it is logged and executePostLogout
                // still runs, so the listener is called.
                try {
                    val token = Tasks.await(FirebaseMessaging.getInstance().token)
                    CleverTapHelper.pushFcmToken(token!!, false)
                } catch (e: Exception) {
                    CommonsLogger.logException(e)
                }
                executePostLogout(finalScope, listener, activityWeakReference, result, callback)
            }

        }

        /**
         * Runs on Main because it shows toasts and starts or finishes activities. listener is
         * invoked first, even if the activity is gone or result is null. Everything after that
         * needs a live activity and a non-null result.
         */
        private fun executePostLogout(
            finalScope: CoroutineScope,
            listener: (() -> Unit)?,
            activityWeakReference: WeakReference<Context?>,
            result: Array<Any?>?,
            callback: LogoutProgressListener?
        ) {
            finalScope.launch(Dispatchers.Main + exceptionHandler) {
                listener?.invoke()
                val activity = activityWeakReference.get().toActivity() ?: return@launch
                result?.let {
                    // A null or non-string first entry gives an empty status. The message falls
                    // back to empty when there are fewer than two entries or the second is not a
                    // string. Example: the default array from executeLogoutRequest carries failed
                    // and the could_not_logout text, which ends in the else branch unless failed
                    // matches the SUCCESS string.
                    val status = result.getOrNull(0) as? String ?: ""
                    val message =
                        if (result.size >= 2) result.get(1) as? String
                            ?: "" else ""

                    if (status.equals(
                            ResourceUtils.getString(R.string.SUCCESS),
                            true
                        )
                    ) {
                        // The login screen opens only if uid is still 0 here. In both cases the
                        // activity finishes and the session is then wiped using that activity.
                        val currentUser = BasePreferencesManager.getInt("uid", 0)
                        if (currentUser == 0) {
                            Toast.makeText(
                                activity.applicationContext,
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                            val intent =
                                ZomatoActivity.newIntent(activity.applicationContext, "Logout")
                            intent.putExtra("fromSplash", true)
                            activity.startActivity(intent)
                        }
                        activity.finish()
                        clearSessionData(activity)
                    } else {
                        // Hides the progress that executeLogoutRequest showed, only if the
                        // activity implements LogoutProgressListener, and shows the server or
                        // default message. Session data is not cleared on this path.
                        callback?.showLogoutProgress(false)
                        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


        /**
         * Sends the logout form asynchronously and routes each outcome through onPostLogout,
         * except an OAuth-logout response with oauthEnabled true, which only logs metrics. From
         * performLogout, that OAuth branch is reached only with oauthEnabled false. params[0] is
         * the access token, and a null token is left out of the form.
         */
        private fun executeLogoutRequest(
            callback: (() -> Unit)?,
            oauthEnabled: Boolean,
            isOauthLogout: Boolean,
            activityWeakReference: WeakReference<Context?>,
            coroutineScope: CoroutineScope?,
            vararg params: String?
        ) {
            val activity = activityWeakReference.get().toActivity()
            // Progress is shown only for a non-OAuth logout whose activity implements
            // LogoutProgressListener; the same cast result is later used to hide it on failure.
            val callbackActivity = (activity as? LogoutProgressListener)
            if (!isOauthLogout && callbackActivity != null) {
                callbackActivity.showLogoutProgress(true)
            }

            // BACKGROUND CALL
            com.application.zomato.app.RequestWrapper.fetchAndCache(
                CommonsKitHelper.getBaseUrl() + "usersearch.json?q=&friends_only=1" + NetworkUtils.getNetworkParams(),
                ArrayList(),
                3600,
                "TAG_USERS"
            )


            val access_token = params[0];
            // The Ref holder lets the anonymous callbacks below update one shared result array in
            // place.
            val result = Ref.ObjectRef<Array<Any?>>()

            val info = FormBody.Builder()
                if (access_token != null) {
                    info.add("access_token", access_token)
                }

                info.add("client_id", CommonsKitHelper.getClientId())

                // The result starts as a failure carrying the could_not_logout message; each field
                // a response lacks, or holds as a non-string, keeps this default.
                result.element = arrayOf<Any?>("failed", ResourceUtils.getString(R.string.could_not_logout))

                if (isOauthLogout) {

                    CommonsKitHelper.createService(LogoutApiService::class.java)
                        .oauthLogout(info.build())
                        .enqueue(object : APICallback<CommonResponse?>() {
                            override fun onFailureImpl(call: Call<CommonResponse?>?, t: Throwable?) {
                                logLogoutMetrics(
                                    success = false,
                                    oauthEnabled = oauthEnabled,
                                    isOauthLogout = isOauthLogout,
                                    exceptionName = t?.javaClass?.canonicalName,
                                    exceptionMessage = t?.let { it.stackTraceToString() }
                                )
                                // On OAuth-logout failure, onPostLogout receives null, so
                                // executePostLogout only invokes the listener and neither shows a
                                // toast nor finishes the activity.
                                onPostLogout(
                                    callbackActivity,
                                    activityWeakReference,
                                    callback,
                                    coroutineScope,
                                    null
                                )
                            }

                            override fun onResponseImpl(
                                call: Call<CommonResponse?>?,
                                retrofitResponse: retrofit2.Response<CommonResponse?>?
                            ) {
                                logLogoutMetrics(
                                    success = true,
                                    oauthEnabled = oauthEnabled,
                                    isOauthLogout = isOauthLogout
                                )

                                if (!oauthEnabled) {
                                    // Status and message come from the nested response object
                                    // here, whereas the regular endpoint below reads them straight
                                    // from the body.
                                    result.element[0] =
                                        retrofitResponse?.body()?.response?.status as? String ?: result.element[0]
                                    result.element[1] =
                                        retrofitResponse?.body()?.response?.message as? String ?: result.element[1]
                                    onPostLogout(
                                        callbackActivity,
                                        activityWeakReference,
                                        callback,
                                        coroutineScope,
                                        result.element
                                    )
                                }
                            }

                        })
                } else {

                    CommonsKitHelper.createService(LogoutApiService::class.java)
                        .logout(info.build())
                        .enqueue(object : APICallback<Response?>() {
                            override fun onFailureImpl(call: Call<Response?>?, t: Throwable?) {
                                logLogoutMetrics(
                                    success = false,
                                    oauthEnabled = oauthEnabled,
                                    isOauthLogout = isOauthLogout,
                                    exceptionName = t?.javaClass?.canonicalName,
                                    exceptionMessage = t?.let { it.stackTraceToString() }
                                )
                                // Unlike the OAuth branch, a failure here passes the default
                                // failure array, so the could_not_logout toast appears if the
                                // activity is still alive.
                                onPostLogout(callbackActivity, activityWeakReference, callback, coroutineScope, result.element)
                            }

                            override fun onResponseImpl(
                                call: Call<Response?>?,
                                retrofitResponse: retrofit2.Response<Response?>?
                            ) {
                                logLogoutMetrics(
                                    success = true,
                                    oauthEnabled = oauthEnabled,
                                    isOauthLogout = isOauthLogout
                                )

                                result.element[0] = retrofitResponse?.body()?.status as? String ?: result.element[0]
                                result.element[1] = retrofitResponse?.body()?.message as? String ?: result.element[1]
                                onPostLogout(callbackActivity, activityWeakReference, callback, coroutineScope, result.element)
                            }

                        })
                }


            }

        /**
         * Builds one auth metrics event whose name depends only on success. reason and detail come
         * from the OAuth helper's failure, the exception fields come from a network Throwable, and
         * all of them default to null. renewTokenFlowShouldLogout records the feature value at the
         * moment of logging.
         */
        private fun logLogoutMetrics(
            success: Boolean,
            oauthEnabled: Boolean,
            isOauthLogout: Boolean,
            reason: String? = null,
            detail: String? = null,
            exceptionName: String? = null,
            exceptionMessage: String? = null
        ) {
            Jumbo.logAuthMetrics(
                AuthMetricsHelper.createBuilder()
                    .apply {
                        this.eventName =
                            if (success) AuthMetrics.EventName.EVENT_USER_LOGOUT_CALL_SUCCESS else AuthMetrics.EventName.EVENT_USER_LOGOUT_CALL_FAILED
                        this.oauthEnabled = oauthEnabled
                        this.oauthLogout = isOauthLogout
                        this.reason = reason
                        this.detail = detail
                        this.exceptionName = exceptionName
                        this.exceptionMessage = exceptionMessage
                        this.renewTokenFlowShouldLogout =
                            ZomatoApp.instance.features.dynamicOAuthRenewTokenFlowShouldLogoutUser
                    }.build()
            )
        }
    }
}
