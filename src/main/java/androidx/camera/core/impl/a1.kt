package androidx.camera.core.impl

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.facebook.internal.FeatureManager
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.utils.VideoPlayerHelper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Several small callbacks in one class; [a] selects which implementation runs. */
public class a1(@JvmField public val a: Int) : FeatureManager.a_2,
    com.google.android.datatransport.f_2,
    com.google.android.datatransport.runtime.scheduling.persistence.l_2.a_2,
    com.google.android.exoplayer2.i_2.a_2, com.google.android.exoplayer2.util.e_2,
    com.google.android.exoplayer2.extractor.i_2, com.google.firebase.platforminfo.f_2.a_2,
    CrashlyticsReportJsonTransform.a_2, com.google.android.datatransport.c_2,
    VideoPlayerHelper.DataSpecResolver, com.google.android.exoplayer2.upstream.s.b_2,
    com.google.android.exoplayer2.util.j_2.a_2, com.google.firebase.components.e_2 {

    /** The extra arguments are not used. */
    public constructor(
            a: Int,
            event: com.google.android.exoplayer2.analytics.q.a_2,
            counters: DecoderCounters
    ) : this(a)

    /**
     * Every selector value builds a new spec with the provider's video request data, which is read
     * again on each call.
     */
    public override fun a(spec: DataSpec): DataSpec {
        when (a) {
            25 -> return spec.c(AtomicLibInit.getProvider().getVideoRequestData())
            else -> return spec.c(AtomicLibInit.getProvider().getVideoRequestData())
        }
    }

    /**
     * A null or non-EventDispatcher argument fails the cast and throws.
     */
    public override fun accept(o: Any?) {
        (o as DrmSessionEventListener.EventDispatcher).c()
    }

    public override fun apply(o: Any?): Any? {
        when (a) {
            // Selector 7 never returns; the argument, possibly null, becomes the cause of the
            // thrown exception.
            7 -> throw SynchronizationException("Timed out while trying to open db.",
                    o as Throwable?)
            // An empty cursor gives false; any row gives true.
            8 -> return (o as Cursor).getCount() > 0
            else -> {
                val event = o as com.google.firebase.messaging.reporting.a_2
                val encoder: ProtobufEncoder = com.google.firebase.messaging.s.a
                val stream = ByteArrayOutputStream()
                // An IOException is dropped, so the bytes written before the failure are returned,
                // possibly an empty array.
                try {
                    encoder.a(event, stream)
                } catch (e: IOException) {
                }
                return stream.toByteArray()
            }
        }
    }

    public override fun b(e: Exception) {
    }

    public override fun c(uri: Uri): Uri {
        return uri
    }

    public override fun d(container: com.google.firebase.components.s): Any? {
        when (a) {
            0 -> return AbtRegistrar.a(container)
            // Selector 1 ignores the container and returns the value held by ExecutorsRegistrar.c.
            1 -> return ExecutorsRegistrar.c.get()
            else -> return FirebaseInstallationsRegistrar.a(container)
        }
    }

    /**
     * The uri and map are ignored; each call returns a new one-element array with a fresh
     * AdtsExtractor.
     */
    public override fun e(uri: Uri, map: Map<*, *>): Array<com.google.android.exoplayer2.extractor.e_2> {
        return f()
    }

    public fun f(): Array<com.google.android.exoplayer2.extractor.e_2> {
        return arrayOf<com.google.android.exoplayer2.extractor.e_2>(AdtsExtractor())
    }

    public override fun g(context: Context): String {
        val installerPackageName: String? =
                context.getPackageManager().getInstallerPackageName(context.getPackageName())
        // With no installer reported, an empty string is returned instead of passing null on.
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    /**
     * True only when both c and b are set.
     */
    public fun h(item: b1.a_2): Boolean {
        return item.c && item.b
    }

    /**
     * Both branches call g last; only the first call differs, f for selector 0 and j otherwise.
     */
    public override fun invoke(o: Any?) {
        when (a) {
            0 -> {
                val listener = o as com.google.android.exoplayer2.analytics.q
                listener.f()
                listener.g()
            }
            else -> {
                val listener = o as com.google.android.exoplayer2.analytics.q
                listener.j()
                listener.g()
            }
        }
    }

    @Throws(IOException::class)
    public override fun k(reader: JsonReader): Any? {
        when (a) {
            22 -> return CrashlyticsReportJsonTransform.e(reader)
            else -> return CrashlyticsReportJsonTransform.a(reader)
        }
    }

    public override fun l(bundle: Bundle): com.google.android.exoplayer2.i_2 {
        when (a) {
            9 -> {
                // Integer.toString(0, 36) is "0"; a bundle without that key yields -1, which
                // reaches the unknown-type error.
                val ratingType: Int = bundle.getInt(Integer.toString(0, 36), -1)
                return when (ratingType) {
                    0 -> HeartRating.d.l(bundle)
                    1 -> PercentageRating.c.l(bundle)
                    2 -> com.google.android.exoplayer2.c1.d.l(bundle)
                    3 -> ThumbRating.d.l(bundle)
                    else -> throw IllegalArgumentException(
                            androidx.activity.s.n(44, "Encountered unknown rating type: ", ratingType))
                }
            }
            else -> {
                val timeUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.a_3.b(0))
                val count = bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.a_3.b(1), -1)
                val uriList: ArrayList<Uri>? =
                        bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a_2.a_3.b(2))
                val states = bundle.getIntArray(com.google.android.exoplayer2.source.ads.a_2.a_3.b(3))
                val durationsUs = bundle.getLongArray(com.google.android.exoplayer2.source.ads.a_2.a_3.b(4))
                val resumeOffsetUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.a_3.b(5))
                val serverSideInserted = bundle.getBoolean(com.google.android.exoplayer2.source.ads.a_2.a_3.b(6))
                // Missing arrays become empty ones, so the constructor never receives null; a
                // missing count becomes -1, missing longs 0 and the flag false.
                return com.google.android.exoplayer2.source.ads.a_2.a_3(timeUs, count,
                        states ?: IntArray(0),
                        if (uriList == null) arrayOf<Uri>() else uriList.toTypedArray(),
                        durationsUs ?: LongArray(0), resumeOffsetUs, serverSideInserted)
            }
        }
    }

    public override fun m(enabled: Boolean) {
        when (a) {
            // a1(5) runs the last branch of this method, so enabling AnrReport starts the ANR
            // checks.
            3 -> if (enabled && com.facebook.q.b()) {
                FeatureManager.a(androidx.core.content.c_2(2), FeatureManager.Feature.CrashReport)
                FeatureManager.a(z0(5), FeatureManager.Feature.ErrorReport)
                FeatureManager.a(a1(5), FeatureManager.Feature.AnrReport)
            }
            4 -> if (enabled) {
                val filterClass = com.facebook.appevents.restrictivedatafilter.a_2::class.java
                // Nothing runs once the crash shield has flagged this class; any throwable goes to
                // the shield instead of the caller.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(filterClass)) {
                    try {
                        com.facebook.appevents.restrictivedatafilter.a_2.b = true
                        com.facebook.appevents.restrictivedatafilter.a_2.a.b()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(filterClass, e)
                    }
                }
            }
            else -> if (enabled) {
                val anrClass = com.facebook.internal.instrument.anrreport.c_2::class.java
                // The lock on the class keeps the flag check and the scheduling together when
                // calls overlap.
                synchronized(anrClass) {
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(anrClass)) {
                        try {
                            // Only the first enabling call starts the ANR checks.
                            if (com.facebook.internal.instrument.anrreport.c_2.a.getAndSet(true)) {
                                return
                            }
                            // This gate covers only the c_2.a() call; scheduling below runs either
                            // way.
                            if (com.facebook.q.b()) {
                                com.facebook.internal.instrument.anrreport.c_2.a()
                            }
                            val detectorClass = com.facebook.internal.instrument.anrreport.a_2::class.java
                            // The flag is already true here, so a skipped or failed scheduling is
                            // never retried by later calls.
                            if (com.facebook.internal.instrument.crashshield.a_2.b(detectorClass)) {
                                return
                            }
                            try {
                                // Runs the check at once and then every 500 ms until the executor
                                // stops.
                                com.facebook.internal.instrument.anrreport.a_2.b.scheduleAtFixedRate(
                                        com.facebook.internal.instrument.anrreport.a_2.d,
                                        0L, 500L, TimeUnit.MILLISECONDS)
                            } catch (e: Throwable) {
                                com.facebook.internal.instrument.crashshield.a_2.a(detectorClass, e)
                            }
                        } catch (e2: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(anrClass, e2)
                        }
                    }
                }
            }
        }
    }
}
