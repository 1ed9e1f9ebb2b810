package androidx.camera.core.impl

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.camera.camera2.internal.call
import androidx.camera.camera2.internal.hidden
import androidx.camera.camera2.internal.setHidden
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.Util
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Lazy
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Several small callbacks in one class; [a] selects which implementation runs. Crashlytics' JSON
 * object parser, which [k] was, is package-private in the served library, so [k] implements no
 * interface.
 */
public class a1(@JvmField public val a: Int) : FeatureManager.Callback,
    Transformer<Any?, Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.l_2.a_2<Any?, Any?>,
    Bundleable.Creator<Bundleable>, com.google.android.exoplayer2.util.Consumer<Any?>,
    ExtractorsFactory, LibraryVersionComponent.VersionExtractor<Context>,
    TransportScheduleCallback,
    ResolvingDataSource.Resolver,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>, ComponentFactory<Any?> {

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
    public override fun resolveDataSpec(spec: DataSpec): DataSpec {
        when (a) {
            25 -> return spec.withAdditionalHeaders(AtomicLibInit.getProvider().getVideoRequestData())
            else -> return spec.withAdditionalHeaders(AtomicLibInit.getProvider().getVideoRequestData())
        }
    }

    /**
     * A null or non-EventDispatcher argument fails the cast and throws. Which of the dispatcher's
     * argument-less events the shrunk c() was can't be told; we read it as keys restored.
     */
    public override fun accept(o: Any) {
        (o as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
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
                val event = o as MessagingClientEventExtension
                // The messaging encoder is private in the served firebase-messaging, so it is read reflectively.
                val encoder = ProtoEncoderDoNotUse::class.java.hidden("ENCODER", null) as ProtobufEncoder
                val stream = ByteArrayOutputStream()
                // An IOException is dropped, so the bytes written before the failure are returned,
                // possibly an empty array.
                try {
                    encoder.encode(event, stream)
                } catch (e: IOException) {
                }
                return stream.toByteArray()
            }
        }
    }

    public override fun onSchedule(e: Exception?) {
    }

    public override fun resolveReportedUri(uri: Uri): Uri {
        return uri
    }

    // The registrars' factories and executors are private or package-private in the served Firebase
    // libraries, so they are reached reflectively.
    public override fun create(container: ComponentContainer): Any? {
        when (a) {
            0 -> return AbtRegistrar::class.java.call("lambda\$getComponents\$0", null, container)
            // Selector 1 ignores the container and returns the blocking executor held by ExecutorsRegistrar.
            1 -> return (ExecutorsRegistrar::class.java.hidden("BLOCKING_EXECUTOR", null) as Lazy<*>).get()
            else -> return FirebaseInstallationsRegistrar::class.java.call("lambda\$getComponents\$0", null, container)
        }
    }

    /**
     * The uri and map are ignored; each call returns a new one-element array with a fresh
     * AdtsExtractor.
     */
    public override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    public override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(AdtsExtractor())
    }

    public override fun extract(context: Context): String {
        val installerPackageName: String? =
                context.getPackageManager().getInstallerPackageName(context.getPackageName())
        // With no installer reported, an empty string is returned instead of passing null on.
        return if (installerPackageName != null) FirebaseCommonRegistrar::class.java.call("safeValue", null, installerPackageName) as String else ""
    }

    /**
     * True only when the use case is both active and attached (package-private in the served CameraX).
     */
    public fun h(item: UseCaseAttachState.UseCaseAttachInfo): Boolean {
        return item.javaClass.call("getActive", item) as Boolean && item.javaClass.call("getAttached", item) as Boolean
    }

    /**
     * Both branches call g last; only the first call differs, f for selector 0 and j otherwise.
     */
    public override fun invoke(o: Any) {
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
    public fun k(reader: JsonReader): Any? {
        // Crashlytics' parsers are private; which ones the shrunk e and a were can't be told: we
        // read them as the binary image and the custom attribute parsers.
        when (a) {
            22 -> return CrashlyticsReportJsonTransform::class.java.call("parseEventBinaryImage", null, reader)
            else -> return CrashlyticsReportJsonTransform::class.java.call("parseCustomAttribute", null, reader)
        }
    }

    public override fun fromBundle(bundle: Bundle): Bundleable {
        when (a) {
            9 -> {
                // Integer.toString(0, 36) is "0"; a bundle without that key yields -1, which
                // reaches the unknown-type error.
                val ratingType: Int = bundle.getInt(Integer.toString(0, 36), -1)
                return when (ratingType) {
                    0 -> HeartRating.CREATOR.fromBundle(bundle)
                    1 -> PercentageRating.CREATOR.fromBundle(bundle)
                    2 -> StarRating.CREATOR.fromBundle(bundle)
                    3 -> ThumbRating.CREATOR.fromBundle(bundle)
                    else -> throw IllegalArgumentException(
                            "Encountered unknown rating type: " + ratingType)
                }
            }
            else -> {
                val timeUs = bundle.getLong(Util.intToStringMaxRadix(0))
                val count = bundle.getInt(Util.intToStringMaxRadix(1), -1)
                val uriList: ArrayList<Uri>? =
                        bundle.getParcelableArrayList(Util.intToStringMaxRadix(2))
                val states = bundle.getIntArray(Util.intToStringMaxRadix(3))
                val durationsUs = bundle.getLongArray(Util.intToStringMaxRadix(4))
                val resumeOffsetUs = bundle.getLong(Util.intToStringMaxRadix(5))
                val serverSideInserted = bundle.getBoolean(Util.intToStringMaxRadix(6))
                // Missing arrays become empty ones, so the constructor never receives null; a
                // missing count becomes -1, missing longs 0 and the flag false.
                // The ad group's full constructor is private in the served ExoPlayer; its original
                // count is the count read here.
                return AdPlaybackState.AdGroup::class.java.getDeclaredConstructor(Long::class.java, Int::class.java,
                        Int::class.java, IntArray::class.java, Array<Uri>::class.java, LongArray::class.java,
                        Long::class.java, Boolean::class.java).apply { isAccessible = true }.newInstance(timeUs, count, count,
                        states ?: IntArray(0),
                        if (uriList == null) arrayOf<Uri>() else uriList.toTypedArray(),
                        durationsUs ?: LongArray(0), resumeOffsetUs, serverSideInserted)
            }
        }
    }

    public override fun onCompleted(enabled: Boolean) {
        when (a) {
            // a1(5) runs the last branch of this method, so enabling AnrReport starts the ANR
            // checks. The crash and error report callbacks are the SDK's own (private) ones.
            3 -> if (enabled && FacebookSdk.getAutoLogAppEventsEnabled()) {
                FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, FeatureManager.Callback { InstrumentManager::class.java.call("start\$lambda-0", null, it) })
                FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, FeatureManager.Callback { InstrumentManager::class.java.call("start\$lambda-1", null, it) })
                FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, a1(5))
            }
            4 -> if (enabled) {
                // The manager's flag and initializer are private in the served SDK: reached reflectively.
                val filterClass = com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager::class.java
                // Nothing runs once the crash shield has flagged this class; any throwable goes to
                // the shield instead of the caller.
                if (!CrashShieldHandler.isObjectCrashing(filterClass)) {
                    try {
                        filterClass.setHidden("enabled", null, true)
                        filterClass.call("initialize", com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, filterClass)
                    }
                }
            }
            else -> if (enabled) {
                // ANRHandler's flag and ANRDetector's executor and check are private in the served SDK.
                val anrClass = ANRHandler::class.java
                // The lock on the class keeps the flag check and the scheduling together when
                // calls overlap.
                synchronized(anrClass) {
                    if (!CrashShieldHandler.isObjectCrashing(anrClass)) {
                        try {
                            // Only the first enabling call starts the ANR checks.
                            if ((anrClass.hidden("enabled", null) as AtomicBoolean).getAndSet(true)) {
                                return
                            }
                            // This gate covers only the sendANRReports() call; scheduling below runs either
                            // way.
                            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                ANRHandler.sendANRReports()
                            }
                            val detectorClass = ANRDetector::class.java
                            // The flag is already true here, so a skipped or failed scheduling is
                            // never retried by later calls.
                            if (CrashShieldHandler.isObjectCrashing(detectorClass)) {
                                return
                            }
                            try {
                                // Runs the check at once and then every 500 ms until the executor
                                // stops.
                                (detectorClass.hidden("scheduledExecutorService", null) as ScheduledExecutorService).scheduleAtFixedRate(
                                        detectorClass.hidden("anrDetectorRunnable", null) as Runnable,
                                        0L, 500L, TimeUnit.MILLISECONDS)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, detectorClass)
                            }
                        } catch (e2: Throwable) {
                            CrashShieldHandler.handleThrowable(e2, anrClass)
                        }
                    }
                }
            }
        }
    }
}
