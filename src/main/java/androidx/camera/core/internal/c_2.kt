/*
 * Gathers many unrelated callback interfaces in one class whose field a selects the behaviour of
 * apply, onCompleted and fromBundle, while every other method ignores it. Each method turns its
 * input straight into a result or side effect: bundles become ExoPlayer objects, a camera surface
 * request receives a newly built surface, and a feature flag switches Facebook SDK features on.
 * Extractor, resolver, continuation and supplier calls return fixed or freshly built objects.
 * Apart from a, the class keeps no state, and no method depends on another having run first.
 */
package androidx.camera.core.internal

import android.database.Cursor
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.camera2.internal.call
import androidx.camera.camera2.internal.hidden
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.persistence.l_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.primitives.Ints
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderRepository
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderViewModelFactory
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Callback group whose behaviour is selected by [a].
 */
// Crashlytics' JSON object parser, which k() was, is package-private in the served SDK: k() stays a plain method.
class c_2(@JvmField val a: Int) : Preview.SurfaceProvider, FeatureManager.Callback, l_2.a_2<Any?, Any?>,
    Bundleable.Creator<Bundleable>, ExtractorsFactory,
    Consumer<Any>,
    SuccessContinuation<Any?, Any?>, androidx.core.util.Supplier<Any>, CrystalViewHolder.Callback, ResolvingDataSource.Resolver {

    /**
     * Headers from the current API config are added on every call, and a new DataSpec is returned.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        return dataSpec.withAdditionalHeaders(AtomicLibInit.getApiConfig().getHeaders())
    }

    /**
     * Input must be a SampleQueue.SharedSampleMetadata (package-private in the served ExoPlayer, so its
     * drmSessionReference is read reflectively); its drmSessionReference is released.
     */
    override fun accept(input: Any) {
        (input.javaClass.hidden("drmSessionReference", input) as DrmSessionManager.DrmSessionReference).release()
    }

    override fun apply(input: Any?): Any? {
        // For any a other than 5, the cursor is advanced and moveToNext's Boolean is returned,
        // which is false once it moves past the last row.
        return when (a) {
            5 -> {
                // With an a of 5 the method never returns: the input must be a Throwable and
                // becomes the cause of the thrown SynchronizationException.
                val e = input as Throwable
                l_2.f
                throw SynchronizationException("Timed out while trying to acquire the lock.", e)
            }

            else -> {
                (input as Cursor).moveToNext()
            }
        }
    }

    /**
     * The surface is offered with a direct executor, so the result callback built from the texture
     * and surface runs on the thread that completes the request.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The texture's buffer size matches the request's resolution.
        SurfaceTexture(0).apply {
            setDefaultBufferSize(request.resolution.width, request.resolution.height)
            // Detaching from the GL context lets another GL context attach this texture later.
            detachFromGLContext()
        }.also { surfaceTexture ->
            Surface(surfaceTexture).also { surface ->
                request.provideSurface(
                    surface, CameraXExecutors.directExecutor(), d_2(surfaceTexture, surface),
                )
            }
        }
    }

    override fun onCompleted(enabled: Boolean) {
        when (a) {
            // With an a of 2, a true flag turns on custom-tabs prefetching, and false leaves the
            // flag as it was.
            2 -> {
                if (enabled) {
                    FacebookSdk.hasCustomTabsPrefetching = true
                }
            }

            else -> {
                if (enabled) {
                    // Skipped when the crash shield has marked InAppPurchaseManager, and a failure
                    // in the flag lookup or in startTracking goes to the shield instead of
                    // propagating.
                    if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseManager::class.java)) {
                        try {
                            // The flag (private in the served SDK) is set before tracking starts.
                            (InAppPurchaseManager::class.java.hidden("enabled", null) as java.util.concurrent.atomic.AtomicBoolean).set(true)
                            InAppPurchaseManager.startTracking()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, InAppPurchaseManager::class.java)
                        }
                    }
                }
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (a) {
            7 -> {
                val mediaId = bundle.getString(Util.intToStringMaxRadix(0), "")!!
                val liveBundle = bundle.getBundle(Util.intToStringMaxRadix(1))
                // Each of the sub-bundles at keys 1 to 3 is optional, and an absent one falls back
                // to an UNSET or EMPTY constant instead of going through its creator.
                val configuration = if (liveBundle == null) {
                    MediaItem.LiveConfiguration.UNSET
                } else {
                    MediaItem.LiveConfiguration.CREATOR.fromBundle(liveBundle) as MediaItem.LiveConfiguration
                }
                val metadataBundle = bundle.getBundle(Util.intToStringMaxRadix(2))
                val metadata = if (metadataBundle == null) {
                    MediaMetadata.EMPTY
                } else {
                    MediaMetadata.CREATOR.fromBundle(metadataBundle) as MediaMetadata
                }
                val clippingBundle = bundle.getBundle(Util.intToStringMaxRadix(3))
                val clipping = if (clippingBundle == null) {
                    MediaItem.ClippingProperties.UNSET
                } else {
                    // The clipping creator's result is cast to ClippingProperties, and a result of
                    // any other type throws ClassCastException.
                    MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingBundle) as MediaItem.ClippingProperties
                }
                // The third argument is always null. The constructor is private in the served ExoPlayer, whose
                // sixth argument, the request metadata, is left empty.
                MediaItem::class.java.declaredConstructors.first { it.parameterTypes.size == 6 }.apply { isAccessible = true }
                    .newInstance(mediaId, clipping, null, configuration, metadata, MediaItem.RequestMetadata.EMPTY) as MediaItem
            }

            9 -> {
                // Key 0 must hold 2 or checkArgument throws IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 2)
                val maxStars = bundle.getInt(Util.intToStringMaxRadix(1), 5)
                // Key 2 defaults to -1.0, which selects the unrated constructor, so a bundle
                // holding only key 0 yields StarRating(5), since maxStars defaults to 5.
                val starRating = bundle.getFloat(Util.intToStringMaxRadix(2), -1.0f)
                if (starRating == -1.0f) StarRating(maxStars) else StarRating(maxStars, starRating)
            }

            14 -> {
                // Integer.toString(n, 36) gives the same keys as Util.intToStringMaxRadix in the
                // other branches. The group bundle is required, and an absent key 0 throws
                // NullPointerException at !!.
                val groupBundle = bundle.getBundle(Integer.toString(0, 36))!!
                val trackGroup = TrackGroup.CREATOR.fromBundle(groupBundle)
                val trackIndices = bundle.getIntArray(Integer.toString(1, 36))
                // Without a track array, a_2 gets the group alone; otherwise the indices are boxed
                // into a List through Ints.asList.
                if (trackIndices == null) {
                    TrackSelectionOverrides.a_2(trackGroup)
                } else {
                    TrackSelectionOverrides.a_2(trackGroup, Ints.asList(*trackIndices))
                }
            }

            else -> {
                // Keys 0 to 2 default to 0 and key 3 to 1.0, so an empty bundle yields
                // VideoSize(0, 0, 0, 1.0f).
                VideoSize(
                    bundle.getInt(Util.intToStringMaxRadix(0), 0), bundle.getInt(Util.intToStringMaxRadix(1), 0),
                    bundle.getInt(Util.intToStringMaxRadix(2), 0), bundle.getFloat(Util.intToStringMaxRadix(3), 1.0f),
                )
            }
        }
    }

    override fun resolveReportedUri(uri: Uri): Uri {
        return uri
    }

    override fun createExtractors(): Array<Extractor> {
        // A fresh OggExtractor comes in a new array on every call.
        return arrayOf(OggExtractor())
    }

    /**
     * The URI and headers are ignored in favour of the no-argument overload.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    override fun then(input: Any?): Task<Any?> {
        // The input is ignored, and the returned task has already succeeded with a null result.
        return Tasks.forResult(null)
    }

    override fun get(): Any {
        // Each call builds a new factory around a new repository, and nothing is cached.
        return CancelOrderViewModelFactory(CancelOrderRepository())
    }

    // Its parse step, private in the served SDK, is taken as the event parser (the second of the parsers that
    // the transform hands its array reader), called reflectively.
    fun k(reader: JsonReader): Any {
        // A null result from the reflective call throws NullPointerException at !!.
        return CrashlyticsReportJsonTransform::class.java.call("parseEvent", null, reader)!!
    }
}
