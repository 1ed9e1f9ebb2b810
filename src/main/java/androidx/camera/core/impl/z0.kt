/*
 * Gathers many unrelated callback interfaces in one class whose constructor argument a picks the
 * behaviour of onCompleted, fromBundle, invoke and apply, while every other method ignores a. Each
 * method takes its input from the caller, such as a bundle, cursor, URI, context or feature flag,
 * and returns or forwards a result at once. Besides a, the class holds no state of its own, though
 * onCompleted writes SDK flags reached by reflection and several methods read app-wide settings or
 * listeners. No method relies on another having run first.
 */
package androidx.camera.core.impl

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.JsonReader
import android.view.MotionEvent
import com.calvizo.calvizoCommonsKit.base.gms.DragTouchFrameLayout
import com.calvizo.calvizoCommonsKit.base.gms.ZMapSupportFragment
import com.facebook.GraphRequest
import com.facebook.internal.FeatureManager
import androidx.camera.camera2.internal.call
import androidx.camera.camera2.internal.hidden
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.zomato.ui.lib.utils.VideoTrackingUtils
import java.io.File
import org.json.JSONArray

/**
 * Callback group whose behaviour is selected by [a].
 */
class z0(
    @JvmField val a: Int,
) : DragTouchFrameLayout.OnDragListener,
    FeatureManager.Callback,
    com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>,
    com.google.android.exoplayer2.extractor.ExtractorsFactory,
    com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>,
    com.google.firebase.firestore.util.e_2<Any?, Any?>,
    VideoTrackingUtils.TrackingListener,
    com.google.android.gms.tasks.OnFailureListener,
    com.google.android.exoplayer2.upstream.ResolvingDataSource.Resolver,
    com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?> {

    /**
     * eventTime and position are ignored, and only kind is kept, becoming a.
     */
    constructor(eventTime: com.google.android.exoplayer2.analytics.q.a_2, position: Int, kind: Int) : this(kind)

    override fun onDrag(event: MotionEvent?) {
        ZMapSupportFragment.DEFAULT_INDEX
    }

    /**
     * Behaviour depends on a: 3 acts only when enabled, 4 mirrors enabled into CodelessManager's isCodelessEnabled, and any
     * other value acts only when enabled.
     */
    override fun onCompleted(enabled: Boolean) {
        when (a) {
            3 -> {
                if (enabled) {
                    // Skipped when the crash shield marks the class as crashing; any Throwable goes to it
                    // with that class instead of propagating.
                    if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.aam.MetadataIndexer::class.java)) {
                        // The inner catch swallows every Exception, so only other Throwables, such
                        // as Errors, reach the outer catch and the crash shield.
                        try {
                            try {
                                // The work is submitted to the SDK executor, and the lambda
                                // reaches MetadataIndexer's enable$lambda-0 through the call
                                // helper with a null receiver.
                                com.facebook.FacebookSdk.getExecutor().execute { com.facebook.appevents.aam.MetadataIndexer::class.java.call("enable\$lambda-0", null) }
                            } catch (e: Exception) {
                                // Scheduling failures are ignored.
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, com.facebook.appevents.aam.MetadataIndexer::class.java)
                        }
                    }
                }
            }
            4 -> {
                if (enabled) {
                    if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.CodelessManager::class.java)) {
                        // The AtomicBoolean is looked up through the hidden helper with a null
                        // receiver and then cast, and a failed lookup or cast throws, goes to the
                        // crash shield and leaves the flag unchanged.
                        try {
                            // Cases 4's two branches differ only in the value written to isCodelessEnabled.
                            (com.facebook.appevents.codeless.CodelessManager::class.java.hidden("isCodelessEnabled", null) as java.util.concurrent.atomic.AtomicBoolean).set(true)
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, com.facebook.appevents.codeless.CodelessManager::class.java)
                        }
                    }
                } else {
                    // As in the enabled branch, a class marked as crashing skips the write, so the
                    // flag keeps its previous value.
                    if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.CodelessManager::class.java)) {
                        try {
                            (com.facebook.appevents.codeless.CodelessManager::class.java.hidden("isCodelessEnabled", null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, com.facebook.appevents.codeless.CodelessManager::class.java)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Reports are gathered only when automatic app-event logging is on and data
                    // processing is not restricted; otherwise the call does nothing.
                    if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted) {
                        val reportDir: File? = com.facebook.internal.instrument.InstrumentUtility.getInstrumentReportDir()
                        // A missing directory yields no reports, but sendReports is still called with an
                        // empty array.
                        val files: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            // listFiles also returns null when the path is not a directory or an
                            // I/O error occurs, which falls back to an empty array, and each dir
                            // and name pair is judged by ErrorReportHandler's
                            // listErrorReportFiles$lambda-3.
                            reportDir.listFiles { dir, name -> ErrorReportHandler::class.java.call("listErrorReportFiles\$lambda-3", null, dir, name) as Boolean } ?: emptyArray()
                        }
                        val reports = ArrayList<ErrorReportData>()
                        for (file in files) {
                            val report = ErrorReportData(file)
                            // Reports lacking a message or a timestamp are dropped before sorting.
                            if (ErrorReportData::class.java.hidden("errorMessage", report) != null && ErrorReportData::class.java.hidden("timestamp", report) != null) {
                                reports.add(report)
                            }
                        }
                        // Order comes from ErrorReportData's own compareTo, which decides which
                        // reports fall inside the cap.
                        reports.sortWith { first, second -> first.compareTo(second) }
                        // At most 1000 reports are sent.
                        val array = JSONArray()
                        var index = 0
                        // The loop stops at whichever bound comes first: with 3 kept reports it
                        // puts indices 0 to 2, and with 1200 it puts 0 to 999 and leaves out the
                        // last 200 in sort order.
                        while (index < reports.size && index < 1000) {
                            array.put(reports[index])
                            index++
                        }
                        com.facebook.internal.instrument.InstrumentUtility.sendReports(
                            "error_reports",
                            array,
                            object : GraphRequest.Callback {
                                override fun onCompleted(response: com.facebook.GraphResponse) {
                                    // The callback receives the whole sorted list, including any
                                    // reports past the first 1000, together with the response.
                                    ErrorReportHandler::class.java.call("sendErrorReports\$lambda-2", null, reports, response)
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        // Case 6 hands the bundle unchanged to ExoPlaybackException's creator.
        return when (a) {
            6 -> ExoPlaybackException.CREATOR.fromBundle(bundle)
            8 -> {
                // Keys are Util.intToStringMaxRadix strings of 0, 1 and 2, and key 0 must hold 3
                // or checkArgument throws IllegalArgumentException; an absent key 0 reads as -1
                // and fails too.
                Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 3)
                // Key 1 says whether a rating was stored, and only then is key 2's boolean used;
                // otherwise an unrated ThumbRating is built.
                if (bundle.getBoolean(Util.intToStringMaxRadix(1), false)) {
                    ThumbRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false))
                } else {
                    ThumbRating()
                }
            }
            10 -> {
                val groupBundles = bundle.getParcelableArrayList<Bundle>(Util.intToStringMaxRadix(1))
                val adGroups: Array<AdPlaybackState.AdGroup?>
                // A missing group list yields zero ad groups rather than an error.
                if (groupBundles == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(groupBundles.size)
                    // Groups are rebuilt in list order, so index n of the array matches index n of
                    // the stored list.
                    for (index in 0 until groupBundles.size) {
                        adGroups[index] = AdPlaybackState.AdGroup.CREATOR.fromBundle(groupBundles[index])
                            as AdPlaybackState.AdGroup
                    }
                }
                val offsetUs = bundle.getLong(Util.intToStringMaxRadix(2), 0L)
                val durationUs = bundle.getLong(Util.intToStringMaxRadix(3), -9223372036854775807L)
                // With no default given, getInt returns 0 when key 4 is absent.
                val removedGroupCount = bundle.getInt(Util.intToStringMaxRadix(4))
                // The five-parameter constructor is chosen by arity and made accessible, and it
                // receives null first, then the groups, offset, duration and removed count; if no
                // such constructor exists, first throws NoSuchElementException.
                AdPlaybackState::class.java.declaredConstructors.first { it.parameterTypes.size == 5 }
                    .apply { isAccessible = true }.newInstance(null, adGroups, offsetUs, durationUs, removedGroupCount) as AdPlaybackState
            }
            else -> {
                // Group index and type default to -1 so that an absent key fails checkArgument,
                // and the track array at key 1 must be present or !! throws NullPointerException.
                val groupIndex = bundle.getInt(Util.intToStringMaxRadix(0), -1)
                val tracks = bundle.getIntArray(Util.intToStringMaxRadix(1))
                val type = bundle.getInt(Util.intToStringMaxRadix(2), -1)
                Assertions.checkArgument(groupIndex >= 0 && type >= 0)
                DefaultTrackSelector.SelectionOverride(groupIndex, tracks!!, type)
            }
        }
    }

    override fun resolveReportedUri(uri: Uri): Uri {
        return uri
    }

    /**
     * The URI and response headers are ignored, and the result equals the no-argument overload.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.Extractor> {
        return createExtractors()
    }

    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> {
        // Each call builds a new single-element array with a fresh Ac4Extractor, so no extractor
        // instance is shared between calls.
        return arrayOf(Ac4Extractor())
    }

    override fun extract(context: Context): String {
        val apiVersion = Build.VERSION.SDK_INT
        val packageManager = context.packageManager
        // Checks run in order and the first match wins, so a device reporting both television and
        // watch features yields tv. Automotive is tested only from API level M and embedded only
        // from O, and a device matching none gets an empty string.
        return if (packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (apiVersion >= Build.VERSION_CODES.M && packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (apiVersion >= Build.VERSION_CODES.O && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            "embedded"
        } else {
            ""
        }
    }

    /**
     * Input must be a q or the cast throws ClassCastException; an a of 0 calls x, 1 calls H and
     * any other value calls Z.
     */
    override fun invoke(input: Any) {
        when (a) {
            0 -> (input as com.google.android.exoplayer2.analytics.q).x()
            1 -> (input as com.google.android.exoplayer2.analytics.q).H()
            else -> (input as com.google.android.exoplayer2.analytics.q).Z()
        }
    }

    /**
     * Every value of a returns column 0 of the cursor's current row as a Long, and the input must
     * be a Cursor positioned on a row.
     */
    override fun apply(input: Any?): Any? {
        when (a) {
            18 -> {
                return (input as Cursor).getLong(0)
            }
        }
        val cursor = input as Cursor
        com.google.firebase.firestore.local.s0.k
        return cursor.getLong(0)
    }

    override fun onFailure(exception: Exception) {
        // The exception is only logged, not rethrown or recovered from.
        CommonsLogger.logException(exception)
    }

    override fun onTrackEvent(playbackType: Long, jsonString: String?) {
        // With no tracking provider set, nothing happens and jsonString is not checked; with one
        // set, a null jsonString throws NullPointerException at !!.
        AtomicLibInit.trackingProvider?.trackEvent(playbackType, jsonString!!)
    }

    fun k(reader: JsonReader): Any {
        // parseEventFrame is reached through the call helper with a null receiver, and a null
        // result throws NullPointerException at !!.
        return CrashlyticsReportJsonTransform::class.java.call("parseEventFrame", null, reader)!!
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // The API config is read on every call, so each request gets the headers current at that
        // moment, in a new DataSpec.
        return dataSpec.withAdditionalHeaders(
            AtomicLibInit.getApiConfig().getHeaders(),
        )
    }

    override fun onProgress(chunkLengthBytes: Long, chunkStartTimeMs: Long, chunkEndTimeMs: Long) {
        // Progress is dropped when no caching progress listener is set.
        ExoPlayerVideoCaching.progressListener?.onProgress(chunkLengthBytes, chunkStartTimeMs, chunkEndTimeMs)
    }
}
