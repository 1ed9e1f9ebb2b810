package androidx.camera.camera2.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.camera.core.impl.SessionConfig
import androidx.room.QueryInterceptorProgram

import com.application.zomato.tabbed.fragment.CustomBehavior
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.appsflyer.internal.AFc1sSDK
import com.facebook.FacebookException
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.Format
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

import org.json.JSONException
import org.json.JSONObject

/** Runs one of several deferred actions, chosen by [a], on the captured arguments. */
class x(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {

    /**
     * Fixes the selector at 4 and stores message in c and error in d, so run() hands them to
     * AFc1sSDK.d as (sdk, error, message).
     */
    constructor(sdk: AFc1sSDK, error: Throwable, message: String) : this(sdk, 4, message, error)

    override fun run() {
        // Each branch casts b, c and d to its own expected types, so a selector paired with the
        // wrong arguments fails with a cast exception when run, not when constructed. Any selector
        // outside 0 to 10 falls through to the ChatWindow branch.
        when (a) {
            0 -> {
                val target = b as Camera2CameraImpl
                val cameraId = c as String
                val useCaseConfig = d as SessionConfig
                target.q("Use case " + cameraId + " RESET")
                // The reset in a comes before A() and H(). x() follows only while the internal
                // state is OPENED; in any other state the branch ends after H().
                target.a.d(cameraId, useCaseConfig)
                target.A()
                target.H()
                if (target.e == Camera2CameraImpl.InternalState.OPENED) {
                    target.x()
                }
            }

            1 -> {
                b as androidx.room.n
                val query = c as androidx.sqlite.db.e_2
                val queryInterceptorProgram = d as QueryInterceptorProgram
                query.b()
                queryInterceptorProgram.a
                // This path always fails.
                throw NullPointerException()
            }

            2 -> {
                CustomBehavior.updateViewLocation(b as CustomBehavior, c as IntArray, d as View)
            }

            3 -> {
                val target = b as androidx.appcompat.app.g_2
                val otp2FAInitModel: Otp2FAInitModel? =
                    c as Otp2FAInitModel?
                val activity: Activity = d as Profile2FAActivity
                // The dialog is dismissed before the activity finishes. The result is -1
                // (Activity.RESULT_OK), and the init model, which may be null, goes as the
                // "otp_2fa_init_model" extra.
                target.dismiss()
                val intent = Intent()
                intent.putExtra("otp_2fa_init_model", otp2FAInitModel)
                activity.setResult(-1, intent)
                activity.finish()
            }

            4 -> {
                AFc1sSDK.d(b as AFc1sSDK, d as Throwable, c as String)
            }

            5 -> {
                val context = b as Context
                val settingsKey = c as String
                val applicationId = d as String
                var appSettings: com.facebook.internal.l_2? = null
                val sharedPreferences = context.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_SETTINGS",
                    0
                )
                // The cached copy is read before the fresh settings overwrite it below.
                val cachedJson = sharedPreferences.getString(settingsKey, null)
                if (!com.facebook.internal.z.z(cachedJson)) {
                    // This null check is reached only when z.z reports false.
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
                        appSettings = FetchedAppSettingsManager.d(applicationId, cachedSettings)
                    }
                }
                // Freshly fetched settings replace the cache under settingsKey whether or not a
                // cached copy existed. appSettings still holds the old cached values.
                val fetchedSettings = FetchedAppSettingsManager.a()
                FetchedAppSettingsManager.d(applicationId, fetchedSettings)
                sharedPreferences.edit().putString(settingsKey, fetchedSettings.toString()).apply()
                // f is only ever set to true here, and only from cached settings whose j is
                // non-empty.
                if (appSettings != null) {
                    val settingString = appSettings.j
                    if (!FetchedAppSettingsManager.f && settingString != null && settingString.length > 0) {
                        FetchedAppSettingsManager.f = true
                    }
                }

                val gateKeepers = com.facebook.internal.k_2.a()
                val sdkContext = com.facebook.f_2.a()
                // The key is the format string with applicationId filled in; for example "123"
                // gives "com.facebook.internal.APP_GATEKEEPERS.123".
                val gateKeepersKey = androidx.activity.s.t(
                    arrayOf<Any?>(applicationId),
                    1,
                    "com.facebook.internal.APP_GATEKEEPERS.%s",
                    "java.lang.String.format(format, *args)"
                )
                sdkContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                    .putString(gateKeepersKey, gateKeepers.toString()).apply()
                com.facebook.internal.k_2.d(applicationId, gateKeepers)

                val eventsContext = com.facebook.f_2.a()
                val sdkApplicationId = com.facebook.f_2.b()
                // Activation runs only when q.b() holds and the SDK context is an Application.
                // Otherwise the branch goes straight to the state update.
                if (com.facebook.q.b() && eventsContext is Application) {
                    val application: Application = eventsContext
                    if (!com.facebook.f_2.h()) {
                        throw FacebookException("The Facebook sdk must be initialized before calling activateApp")
                    }
                    if (!com.facebook.appevents.b_2.d) {
                        // The executor is created on demand. If it is still null after d(), the
                        // branch throws.
                        if (com.facebook.appevents.h_2.b() == null) {
                            com.facebook.appevents.h_2.a_2.d()
                        }
                        val executor = com.facebook.appevents.h_2.b()
                            ?: throw IllegalStateException("Required value was null.")
                        executor.execute(com.facebook.appevents.a_2(0))
                    }
                    // Each guarded step is skipped when crashshield b() reports its class. Any
                    // Throwable goes to a() instead of propagating, so one failing step does not
                    // stop the later ones.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.m::class.java)) {
                        try {
                            if (!com.facebook.appevents.m.c.get()) {
                                com.facebook.appevents.m.a.b()
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.m::class.java, e)
                        }
                    }
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.f_2::class.java)) {
                        try {
                            val applicationContext = application.applicationContext
                            com.facebook.f_2.c().execute(k2(10, applicationContext, sdkApplicationId))
                            // The on-device step runs only when the feature is enabled and b_2.a()
                            // is true. It has its own guard, so its failure does not reach the
                            // outer catch.
                            if (FeatureManager.c(FeatureManager.Feature.OnDeviceEventProcessing)
                                && com.facebook.appevents.ondeviceprocessing.b_2.a()
                                && !com.facebook.internal.instrument.crashshield.a_2.b(
                                    com.facebook.appevents.ondeviceprocessing.b_2::class.java
                                )
                            ) {
                                try {
                                    val processingContext = com.facebook.f_2.a()
                                    com.facebook.f_2.c().execute(
                                        com.facebook.appevents.ondeviceprocessing.a_2(processingContext, sdkApplicationId)
                                    )
                                } catch (e: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a_2.a(
                                        com.facebook.appevents.ondeviceprocessing.b_2::class.java,
                                        e
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.f_2::class.java, e)
                        }
                    }
                    com.facebook.appevents.internal.d_2.b(application, sdkApplicationId)
                }
                // The state is SUCCESS only when c holds applicationId after all steps above,
                // whichever of them ran.
                FetchedAppSettingsManager.d.set(
                    if (FetchedAppSettingsManager.c.containsKey(applicationId))
                        FetchedAppSettingsManager.FetchAppSettingState.SUCCESS
                    else
                        FetchedAppSettingsManager.FetchAppSettingState.ERROR
                )
                FetchedAppSettingsManager.a.e()
            }

            6 -> {
                val target = b as com.google.android.exoplayer2.source.rtsp.c_2
                val value = c as String?
                val target2 = d as com.google.android.exoplayer2.source.rtsp.b_2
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
                val dispatcher = b as com.google.android.exoplayer2.video.n.a_2
                val format = c as Format?
                val decoderInfo = d as com.google.android.exoplayer2.decoder.c_2?
                com.google.android.exoplayer2.util.x.a
                val listener = dispatcher.b
                // e() always precedes l(format, decoderInfo); either argument may be null.
                listener.e()
                listener.l(format, decoderInfo)
            }

            8 -> {
                GaugeManager.c(b as GaugeManager, c as String, d as ApplicationProcessState)
            }

            9 -> {
                val target =
                    b as CrystalBottomSheetFragmentV2
                val index = c as Int?
                val universalRvData = d as UniversalRvData
                // Nothing happens when adapter is null. A null index is passed through unchanged.
                target.adapter?.updateItem(index, universalRvData)
            }

            10 -> {
                val target = b as V2ImageTextSnippetDataType17
                val target2 = c as HomeListFragment
                val status =
                    d as ProgressiveImageView.Status?
                target.progressiveImageData?.setLoadingState(ProgressiveImageView.Status.LOADING)
                target2.onImageLoadingStarted()
                val handler = target2.handler
                if (handler != null) {
                    handler.postDelayed(
                        t1(target, 5, status, target2),
                        ProgressiveImageView.loadingDelay + 1000L
                    )
                }
            }

            else -> {
                val target = b as ChatWindow
                val internalMessageId = c as String
                val ziaChildVisibility =
                    d as ZiaChildVisibility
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
