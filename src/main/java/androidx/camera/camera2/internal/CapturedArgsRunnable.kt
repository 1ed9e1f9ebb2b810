package androidx.camera.camera2.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseAttachState
import androidx.sqlite.db.SupportSQLiteQuery

import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.appsflyer.internal.AFc1sSDK
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.ResCustomBehavior
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** The served Facebook SDK's settings parse, internal to it. */
private const val PARSE_SETTINGS = "parseAppSettingsFromJSON\$facebook_core_release"

/** Runs one of several deferred actions, chosen by [selector], on the captured arguments. */
class CapturedArgsRunnable(@JvmField val subject: Any?, @JvmField val selector: Int, @JvmField val arg1: Any?, @JvmField val arg2: Any?) : Runnable {

    /**
     * Fixes the selector at 4 and stores message in arg1 and error in arg2, so run() hands them to
     * AFc1sSDK.d as (sdk, error, message).
     */
    constructor(sdk: AFc1sSDK, error: Throwable, message: String) : this(sdk, 4, message, error)

    override fun run() {
        // Each branch casts subject, arg1 and arg2 to its own expected types, so a selector paired with the
        // wrong arguments fails with a cast exception when run, not when constructed. Any selector
        // outside 0 to 10 falls through to the ChatWindow branch.
        when (selector) {
            0 -> {
                val target = subject as Camera2CameraImpl
                val cameraId = arg1 as String
                val useCaseConfig = arg2 as SessionConfig
                target.debugLog("Use case " + cameraId + " RESET")
                // The reset of the attach state comes before the metering update and the session config. The session
                // opens only while the internal state is OPENED; in any other state the branch ends after the config.
                // The served CameraX keeps its attach state private, and updates a use case with its config, stream
                // spec and capture types too: those stay as attached.
                val attachState = Camera2CameraImpl::class.java.hidden("mUseCaseAttachState", target) as UseCaseAttachState
                (UseCaseAttachState::class.java.hidden("mAttachedUseCasesToInfoMap", attachState) as Map<*, *>)[cameraId]
                    ?.let { info -> info as UseCaseAttachState.UseCaseAttachInfo
                        attachState.updateUseCase(cameraId, useCaseConfig, info.useCaseConfig, info.streamSpec, info.captureTypes) }
                Camera2CameraImpl::class.java.call("addOrRemoveMeteringRepeatingUseCase", target)
                target.updateCaptureSessionConfig()
                if (target.mState == Camera2CameraImpl.InternalState.OPENED) {
                    target.openCaptureSession()
                }
            }

            1 -> {
                // Room keeps its query-interceptor database and program package-private.
                Class.forName("androidx.room.QueryInterceptorDatabase").cast(subject)
                val query = arg1 as SupportSQLiteQuery
                val queryInterceptorProgram = Class.forName("androidx.room.QueryInterceptorProgram").cast(arg2)
                query.sql
                queryInterceptorProgram.javaClass.hidden("mBindArgsCache", queryInterceptorProgram)
                // This path always fails.
                throw NullPointerException()
            }

            2 -> {
                ResCustomBehavior.handleViewLocation(subject as ResCustomBehavior, arg1 as IntArray, arg2 as View)
            }

            3 -> {
                val target = subject as androidx.appcompat.app.AlertDialog
                val otp2FAInitModel: Otp2FAInitModel? =
                    arg1 as Otp2FAInitModel?
                val activity: Activity = arg2 as Profile2FAActivity
                // The dialog is dismissed before the activity finishes. The result is -1
                // (Activity.RESULT_OK), and the init model, which may be null, goes as the
                // "otp_2fa_init_model" extra.
                target.dismiss()
                val intent = Intent()
                intent.putExtra("otp_2fa_init_model", otp2FAInitModel)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            4 -> {
                AFc1sSDK.d(subject as AFc1sSDK, arg2 as Throwable, arg1 as String)
            }

            5 -> {
                val context = subject as Context
                val settingsKey = arg1 as String
                val applicationId = arg2 as String
                var appSettings: FetchedAppSettings? = null
                val sharedPreferences = context.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_SETTINGS",
                    0
                )
                // The cached copy is read before the fresh settings overwrite it below.
                val cachedJson = sharedPreferences.getString(settingsKey, null)
                if (!Utility.isNullOrEmpty(cachedJson)) {
                    // This null check is reached only when isNullOrEmpty reports false.
                    if (cachedJson == null) {
                        throw IllegalStateException("Required value was null.")
                    }
                    // Unparseable cached JSON becomes null, so appSettings stays null instead of a
                    // JSONException escaping.
                    val cachedSettings: JSONObject? = try {
                        JSONObject(cachedJson)
                    } catch (e: JSONException) {
                        null
                    }
                    if (cachedSettings != null) {
                        appSettings = FetchedAppSettingsManager::class.java.call(PARSE_SETTINGS, FetchedAppSettingsManager, applicationId, cachedSettings) as FetchedAppSettings?
                    }
                }
                // Freshly fetched settings replace the cache under settingsKey whether or not a
                // cached copy existed. appSettings still holds the old cached values.
                // The served SDK keeps the settings query, the parse and the state below private or internal.
                val fetchedSettings = FetchedAppSettingsManager::class.java.call("getAppSettingsQueryResponse", FetchedAppSettingsManager, applicationId) as JSONObject
                FetchedAppSettingsManager::class.java.call(PARSE_SETTINGS, FetchedAppSettingsManager, applicationId, fetchedSettings)
                sharedPreferences.edit().putString(settingsKey, fetchedSettings.toString()).apply()
                // The printed flag is only ever set to true here, and only from cached settings whose update
                // message is non-empty.
                if (appSettings != null) {
                    val settingString = appSettings.sdkUpdateMessage
                    val managerClass = FetchedAppSettingsManager::class.java
                    if (managerClass.hidden("printedSDKUpdatedMessage", null) != true && settingString != null && settingString.length > 0) {
                        managerClass.setHidden("printedSDKUpdatedMessage", null, true)
                        Log.w(managerClass.simpleName, settingString)
                    }
                }

                val gateKeepers = FetchedAppGateKeepersManager::class.java.call("getAppGateKeepersQueryResponse", FetchedAppGateKeepersManager, applicationId) as JSONObject
                val sdkContext = FacebookSdk.getApplicationContext()
                // The key is the format string with applicationId filled in; for example "123"
                // gives "com.facebook.internal.APP_GATEKEEPERS.123".
                val gateKeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", applicationId)
                sdkContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                    .putString(gateKeepersKey, gateKeepers.toString()).apply()
                FetchedAppGateKeepersManager::class.java.call("parseAppGateKeepersFromJSON\$facebook_core_release", null, applicationId, gateKeepers)

                val eventsContext = FacebookSdk.getApplicationContext()
                val sdkApplicationId = FacebookSdk.getApplicationId()
                // Activation runs only when automatic app-event logging is on and the SDK context is an Application.
                // Otherwise the branch goes straight to the state update.
                if (Class.forName("com.facebook.UserSettingsManager").call("getAutoLogAppEventsEnabled", null) == true && eventsContext is Application) {
                    val application: Application = eventsContext
                    if (!FacebookSdk.isInitialized()) {
                        throw FacebookException("The Facebook sdk must be initialized before calling activateApp")
                    }
                    // The user-id store, the logger's executor and timers and the user settings are internal to the served SDK,
                    // the stores' flags and loads private.
                    val userIdStore = Class.forName("com.facebook.appevents.AnalyticsUserIDStore")
                    val appEventsLogger = Class.forName("com.facebook.appevents.AppEventsLoggerImpl")
                    if (userIdStore.hidden("initialized", null) != true) {
                        // The executor is created on demand. If it is still null after the timers start, the
                        // branch throws.
                        if (appEventsLogger.call("getAnalyticsExecutor", null) == null) {
                            Class.forName("com.facebook.appevents.AppEventsLoggerImpl\$Companion")
                                .call("initializeTimersIfNeeded", appEventsLogger.hidden("Companion", null))
                        }
                        val executor = appEventsLogger.call("getAnalyticsExecutor", null) as Executor?
                            ?: throw IllegalStateException("Required value was null.")
                        executor.execute { userIdStore.call("initAndWait", userIdStore.hidden("INSTANCE", null)) }
                    }
                    // Each guarded step is skipped when the crash shield reports its class. Any
                    // Throwable goes to the shield instead of propagating, so one failing step does not
                    // stop the later ones.
                    if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                        try {
                            if (!(UserDataStore::class.java.hidden("initialized", null) as AtomicBoolean).get()) {
                                UserDataStore::class.java.call("initAndWait", UserDataStore)
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
                        }
                    }
                    if (!CrashShieldHandler.isObjectCrashing(FacebookSdk::class.java)) {
                        try {
                            val applicationContext = application.applicationContext
                            FacebookSdk.getExecutor().execute(TargetPayloadRunnable(10, applicationContext, sdkApplicationId))
                            // The on-device step runs only when the feature is enabled and on-device
                            // processing is on. It has its own guard, so its failure does not reach the
                            // outer catch.
                            if (FeatureManager.isEnabled(FeatureManager.Feature.OnDeviceEventProcessing)
                                && OnDeviceProcessingManager.isOnDeviceProcessingEnabled()
                                && !CrashShieldHandler.isObjectCrashing(
                                    OnDeviceProcessingManager::class.java
                                )
                            ) {
                                try {
                                    // The served SDK's install-event step reads the attribution preferences
                                    // (private there) and runs on the SDK's executor itself.
                                    OnDeviceProcessingManager.sendInstallEventAsync(
                                        sdkApplicationId, FacebookSdk::class.java.hidden("ATTRIBUTION_PREFERENCES", null) as String
                                    )
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(
                                        e,
                                        OnDeviceProcessingManager::class.java
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, FacebookSdk::class.java)
                        }
                    }
                    ActivityLifecycleTracker.startTracking(application, sdkApplicationId)
                }
                // The state is SUCCESS only when the fetched settings hold applicationId after all steps above,
                // whichever of them ran.
                @Suppress("UNCHECKED_CAST")
                (FetchedAppSettingsManager::class.java.hidden("loadingState", null) as AtomicReference<Any?>).set(
                    Class.forName("com.facebook.internal.FetchedAppSettingsManager\$FetchAppSettingState").enumConstants.first {
                        (it as Enum<*>).name == if ((FetchedAppSettingsManager::class.java.hidden("fetchedAppSettings", null) as Map<*, *>).containsKey(applicationId))
                            "SUCCESS"
                        else
                            "ERROR"
                    }
                )
                FetchedAppSettingsManager::class.java.call("pollCallbacks", FetchedAppSettingsManager)
            }

            6 -> {
                val target = subject as com.google.android.exoplayer2.source.rtsp.c_2
                val value = arg1 as String?
                val target2 = arg2 as com.google.android.exoplayer2.source.rtsp.b_2
                val listener = (target.c as androidx.camera.camera2.interop.c_2).b
                        as com.google.android.exoplayer2.source.rtsp.j_2.c_2
                // c is set on the listener before any channel registration.
                listener.c = value
                val channelListener = target2.l()
                val owner = listener.`this$0`
                // The channel listener is stored under target2.d(), and t is set, only when l() is
                // non-null. e() runs in both cases.
                if (channelListener != null) {
                    owner.d.i.c.put(target2.d(), channelListener)
                    owner.t = true
                }
                owner.e()
            }

            7 -> {
                val dispatcher = subject as VideoRendererEventListener.EventDispatcher
                val format = arg1 as Format?
                val decoderInfo = arg2 as DecoderReuseEvaluation?
                Util.SDK_INT
                // The served ExoPlayer keeps the dispatcher's listener private.
                val listener = VideoRendererEventListener.EventDispatcher::class.java.hidden("listener", dispatcher) as VideoRendererEventListener
                // The format-only call always precedes the one with decoderInfo; the served ExoPlayer takes a
                // format, so a null one throws; decoderInfo may be null.
                @Suppress("DEPRECATION")
                listener.onVideoInputFormatChanged(format!!)
                listener.onVideoInputFormatChanged(format, decoderInfo)
            }

            8 -> {
                GaugeManager.c(subject as GaugeManager, arg1 as String, arg2 as ApplicationProcessState)
            }

            9 -> {
                val target =
                    subject as CrystalBottomSheetFragmentV2
                val index = arg1 as Int?
                val universalRvData = arg2 as UniversalRvData
                // Nothing happens when adapter is null. A null index throws.
                target.adapter?.updateItem(index!!, universalRvData)
            }

            10 -> {
                val target = subject as V2ImageTextSnippetDataType17
                val target2 = arg1 as HomeListFragment
                val status =
                    arg2 as ProgressiveImageView.Status?
                target.progressiveImageData?.setLoadingState(ProgressiveImageView.Status.LOADING)
                target2.onImageLoadingStarted()
                val handler = target2.handler
                if (handler != null) {
                    handler.postDelayed(
                        TargetArgsRunnable(target, 5, status, target2),
                        ProgressiveImageView.loadingDelay + 1000L
                    )
                }
            }

            else -> {
                val target = subject as ChatWindow
                val internalMessageId = arg1 as String
                val ziaChildVisibility =
                    arg2 as ZiaChildVisibility
                // Nothing happens when no bubble matches. Options are shown only for VISIBLE, and
                // the visibility goes to notifyItemChanged as the payload for a partial rebind.
                target.findBubbleData(internalMessageId)?.let { pair ->
                    (pair.second as? ZiaBaseChatBubbleData)?.interactiveChildOptions?.setVisibility(ziaChildVisibility == ZiaChildVisibility.VISIBLE)
                    target.adapter?.notifyItemChanged(pair.first, ziaChildVisibility)
                }
            }
        }
    }
}
