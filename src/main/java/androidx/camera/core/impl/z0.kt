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
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSpec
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
    FeatureManager.a_2,
    com.google.android.exoplayer2.i_2.a_2<com.google.android.exoplayer2.i_2>,
    com.google.android.exoplayer2.extractor.i_2,
    com.google.firebase.platforminfo.f_2.a_2<Context>,
    CrashlyticsReportJsonTransform.a_2<Any>,
    com.google.firebase.firestore.util.e_2<Any?, Any?>,
    VideoTrackingUtils.TrackingListener,
    com.google.android.gms.tasks.d_2,
    com.google.android.exoplayer2.upstream.s.b_2,
    com.google.android.exoplayer2.upstream.cache.f_2.a_2,
    com.google.android.exoplayer2.util.j_2.a_2<Any?> {

    /**
     * Only kind reaches the primary constructor; eventTime and position are discarded.
     */
    constructor(eventTime: com.google.android.exoplayer2.analytics.q.a_2, position: Int, kind: Int) : this(kind)

    /**
     * The event is ignored; the body reads a field and discards the value.
     */
    override fun onDrag(event: MotionEvent?) {
        ZMapSupportFragment.DEFAULT_INDEX
    }

    /**
     * Behaviour depends on a: 3 acts only when enabled, 4 mirrors enabled into c_2.f, and any
     * other value acts only when enabled.
     */
    override fun m(enabled: Boolean) {
        when (a) {
            3 -> {
                if (enabled) {
                    // Skipped when a_2.b returns true for the class; any Throwable goes to a_2.a
                    // with that class instead of propagating.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.a_2::class.java)) {
                        try {
                            // An Exception from scheduling is swallowed here, so only
                            // non-Exception Throwables reach the outer handler.
                            try {
                                com.facebook.f_2.c().execute(com.facebook.appevents.a_2(1))
                            } catch (e: Exception) {
                                // Scheduling failures are ignored.
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.a_2::class.java, e)
                        }
                    }
                }
            }
            4 -> {
                if (enabled) {
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.c_2::class.java)) {
                        try {
                            // Cases 4's two branches differ only in the value written to c_2.f.
                            com.facebook.appevents.codeless.c_2.f.set(true)
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.c_2::class.java, e)
                        }
                    }
                } else {
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.c_2::class.java)) {
                        try {
                            com.facebook.appevents.codeless.c_2.f.set(false)
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.c_2::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Reports are gathered only when both conditions hold; otherwise enabling does
                    // nothing.
                    if (com.facebook.q.b() && !com.facebook.internal.z.x()) {
                        val reportDir: File? = com.facebook.internal.instrument.d_2.b()
                        // A missing directory yields no reports, but f is still called with an
                        // empty array.
                        val files: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            reportDir.listFiles(com.facebook.internal.instrument.c_2(1))
                        }
                        val reports = ArrayList<com.facebook.internal.instrument.errorreport.a_2>()
                        for (file in files) {
                            val report = com.facebook.internal.instrument.errorreport.a_2(file)
                            // Reports lacking b or c are dropped before sorting.
                            if (report.b != null && report.c != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting happens before truncation, so the reports kept are the first
                        // ones in this comparator's order.
                        reports.sortWith(androidx.compose.ui.text.android.g_2(1))
                        // At most 1000 reports are sent.
                        val array = JSONArray()
                        var index = 0
                        // With 1500 reports, indices 0 to 999 go into the array.
                        while (index < reports.size && index < 1000) {
                            array.put(reports[index])
                            index++
                        }
                        // The callback gets the full list, including reports past the first 1000.
                        com.facebook.internal.instrument.d_2.f(
                            "error_reports",
                            array,
                            com.facebook.internal.instrument.errorreport.b_2(reports),
                        )
                    }
                }
            }
        }
    }

    override fun l(bundle: Bundle): com.google.android.exoplayer2.i_2 {
        return when (a) {
            6 -> ExoPlaybackException(bundle)
            8 -> {
                // Case 8 uses the value under key 2 only when key 1 is true; otherwise the
                // no-argument ThumbRating is built.
                com.clevertap.android.sdk.network.c_2.j(bundle.getInt(ThumbRating.a(0), -1) == 3)
                if (bundle.getBoolean(ThumbRating.a(1), false)) {
                    ThumbRating(bundle.getBoolean(ThumbRating.a(2), false))
                } else {
                    ThumbRating()
                }
            }
            10 -> {
                // An absent list gives zero ad groups, not null; each entry is cast, so a wrong
                // type throws ClassCastException.
                val groupBundles = bundle.getParcelableArrayList<Bundle>(com.google.android.exoplayer2.source.ads.a_2.b(1))
                val adGroups: Array<com.google.android.exoplayer2.source.ads.a_2.a_3?>
                if (groupBundles == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(groupBundles.size)
                    for (index in 0 until groupBundles.size) {
                        adGroups[index] = com.google.android.exoplayer2.source.ads.a_2.a_3.h.l(groupBundles[index])
                            as com.google.android.exoplayer2.source.ads.a_2.a_3
                    }
                }
                // Absent keys fall back to 0 for the offset, the large negative value for the
                // duration, and 0 for removedGroupCount.
                val offsetUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(2), 0L)
                val durationUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(3), -9223372036854775807L)
                val removedGroupCount = bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.b(4))
                com.google.android.exoplayer2.source.ads.a_2(null, adGroups, offsetUs, durationUs, removedGroupCount)
            }
            else -> {
                // An absent groupIndex or type defaults to -1, which makes the condition passed to
                // c_2.j false.
                val groupIndex = bundle.getInt(DefaultTrackSelector.d_2.a(0), -1)
                // tracks!! below throws if this key is absent.
                val tracks = bundle.getIntArray(DefaultTrackSelector.d_2.a(1))
                val type = bundle.getInt(DefaultTrackSelector.d_2.a(2), -1)
                com.clevertap.android.sdk.network.c_2.j(groupIndex >= 0 && type >= 0)
                DefaultTrackSelector.d_2(groupIndex, tracks!!, type)
            }
        }
    }

    /**
     * The URI is returned unchanged.
     */
    override fun c(uri: Uri): Uri {
        return uri
    }

    /**
     * Ignores the URI and headers; each call returns a new single-element array.
     */
    override fun e(uri: Uri, map: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.e_2> {
        return f()
    }

    fun f(): Array<com.google.android.exoplayer2.extractor.e_2> {
        return arrayOf(Ac4Extractor())
    }

    /**
     * Order matters: television is checked first, so a device reporting both television and watch
     * yields "tv".
     */
    override fun g(context: Context): String {
        val apiVersion = Build.VERSION.SDK_INT
        val packageManager = context.packageManager
        // Automotive is checked only on API 23 and later, and embedded only on API 26 and later.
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
     * Input must be an analytics.q or the cast throws; 0 calls x, 1 calls H, any other value calls
     * Z.
     */
    override fun invoke(input: Any?) {
        when (a) {
            0 -> (input as com.google.android.exoplayer2.analytics.q).x()
            1 -> (input as com.google.android.exoplayer2.analytics.q).H()
            else -> (input as com.google.android.exoplayer2.analytics.q).Z()
        }
    }

    /**
     * Both paths read column 0 as a long, so the cursor must be on a row; case 18 returns before
     * the s0.k read.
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

    override fun j(exception: Exception) {
        CommonsLogger.logException(exception)
    }

    /**
     * When trackingProvider is null the argument is not evaluated, so a null jsonString throws
     * only if a provider is set.
     */
    override fun onTrackEvent(playbackType: Long, jsonString: String?) {
        AtomicLibInit.trackingProvider?.trackEvent(playbackType, jsonString!!)
    }

    override fun k(reader: JsonReader): Any {
        return CrashlyticsReportJsonTransform.a(reader)
    }

    /**
     * Headers are fetched from the API config on every call, not cached.
     */
    override fun a(dataSpec: DataSpec): DataSpec {
        return dataSpec.c(
            AtomicLibInit.getApiConfig().getHeaders(),
        )
    }

    /**
     * Progress is dropped when no listener is set.
     */
    override fun d(chunkLengthBytes: Long, chunkStartTimeMs: Long, chunkEndTimeMs: Long) {
        ExoPlayerVideoCaching.progressListener?.d(chunkLengthBytes, chunkStartTimeMs, chunkEndTimeMs)
    }
}
