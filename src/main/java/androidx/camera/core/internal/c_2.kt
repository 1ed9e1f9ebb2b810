package androidx.camera.core.internal

import android.database.Cursor
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import com.facebook.internal.FeatureManager
import com.google.android.datatransport.runtime.scheduling.persistence.l_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.c1
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.source.e0
import com.google.android.exoplayer2.source.l0
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.s
import com.google.android.exoplayer2.video.o
import com.google.android.gms.tasks.Task
import com.google.common.primitives.Ints
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderRepository
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderViewModelFactory
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Callback group whose behaviour is selected by [a].
 */
class c_2(@JvmField val a: Int) : Preview.b_2, FeatureManager.a_2, l_2.a_2<Any?, Any?>,
    com.google.android.exoplayer2.i_2.a_2<com.google.android.exoplayer2.i_2>, com.google.android.exoplayer2.extractor.i_2,
    com.google.android.exoplayer2.util.e_2<Any?>, CrashlyticsReportJsonTransform.a_2<Any>,
    com.google.android.gms.tasks.f_2<Any?, Any?>, androidx.core.util.h_2<Any>, CrystalViewHolder.Callback, s.b_2 {

    /**
     * Headers are fetched on every call, not cached.
     */
    override fun a(dataSpec: DataSpec): DataSpec {
        return dataSpec.c(AtomicLibInit.getApiConfig().getHeaders())
    }

    /**
     * Input must be an e0.b_2; its b is released.
     */
    override fun accept(input: Any?) {
        (input as e0.b_2).b.release()
    }

    /**
     * Case 5 always throws, with the input as the cause; the l_2.f read is discarded.
     */
    override fun apply(input: Any?): Any? {
        return when (a) {
            5 -> {
                val e = input as Throwable
                l_2.f
                throw SynchronizationException("Timed out while trying to acquire the lock.", e)
            }

            else -> {
                (input as Cursor).moveToNext()
            }
        }
    }

    override fun b(request: SurfaceRequest) {
        // The texture's buffer size matches request.b's width and height.
        SurfaceTexture(0).apply {
            setDefaultBufferSize(request.b.width, request.b.height)
            // Detached right after creation, so no GL context holds this texture.
            detachFromGLContext()
        }.also { surfaceTexture ->
            Surface(surfaceTexture).also { surface ->
                request.a(
                    surface, androidx.camera.core.impl.utils.executor.a_2.a(), d_2(surfaceTexture, surface),
                )
            }
        }
    }

    /**
     * Case 2 only ever sets the flag to true; disabling leaves it unchanged.
     */
    override fun m(enabled: Boolean) {
        when (a) {
            2 -> {
                if (enabled) {
                    com.facebook.f_2.n = true
                }
            }

            else -> {
                if (enabled) {
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.iap.h_2::class.java)) {
                        try {
                            // The flag is set before a() is called.
                            com.facebook.appevents.iap.h_2.b.set(true)
                            com.facebook.appevents.iap.h_2.a()
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.iap.h_2::class.java, e)
                        }
                    }
                }
            }
        }
    }

    override fun l(bundle: Bundle): com.google.android.exoplayer2.i_2 {
        return when (a) {
            7 -> {
                // Absent nested bundles fall back to shared static defaults rather than new
                // objects.
                val mediaId = bundle.getString(MediaItem.b(0), "")!!
                val liveBundle = bundle.getBundle(MediaItem.b(1))
                val configuration = if (liveBundle == null) {
                    MediaItem.LiveConfiguration.f
                } else {
                    MediaItem.LiveConfiguration.g.l(liveBundle) as MediaItem.LiveConfiguration
                }
                val metadataBundle = bundle.getBundle(MediaItem.b(2))
                val metadata = if (metadataBundle == null) {
                    MediaMetadata.H
                } else {
                    MediaMetadata.I.l(metadataBundle) as MediaMetadata
                }
                val clippingBundle = bundle.getBundle(MediaItem.b(3))
                val clipping = if (clippingBundle == null) {
                    MediaItem.a_2.g
                } else {
                    MediaItem.ClippingConfiguration.f.l(clippingBundle) as MediaItem.a_2
                }
                // The third argument is always null.
                MediaItem(mediaId, clipping, null, configuration, metadata)
            }

            9 -> {
                com.clevertap.android.sdk.network.c_2.j(bundle.getInt(c1.a(0), -1) == 2)
                // maxStars defaults to 5; a stored rating of -1.0 cannot be told apart from an
                // absent one and selects the one-argument constructor.
                val maxStars = bundle.getInt(c1.a(1), 5)
                val starRating = bundle.getFloat(c1.a(2), -1.0f)
                if (starRating == -1.0f) c1(maxStars) else c1(maxStars, starRating)
            }

            14 -> {
                // Keys are radix-36 strings, here "0" and "1"; an absent group bundle throws at
                // !!.
                val groupBundle = bundle.getBundle(Integer.toString(0, 36))!!
                val trackGroup = l0.d.l(groupBundle) as l0
                val trackIndices = bundle.getIntArray(Integer.toString(1, 36))
                // Absent indices select the single-argument override.
                if (trackIndices == null) {
                    TrackSelectionOverrides.a_2(trackGroup)
                } else {
                    TrackSelectionOverrides.a_2(trackGroup, Ints.w(trackIndices))
                }
            }

            else -> {
                // Missing ints default to 0 and the missing float to 1.0.
                o(
                    bundle.getInt(o.a(0), 0), bundle.getInt(o.a(1), 0),
                    bundle.getInt(o.a(2), 0), bundle.getFloat(o.a(3), 1.0f),
                )
            }
        }
    }

    override fun c(uri: Uri): Uri {
        return uri
    }

    fun d(): Array<com.google.android.exoplayer2.extractor.e_2> {
        return arrayOf(OggExtractor())
    }

    /**
     * Ignores the URI and headers; each call returns a new array holding one OggExtractor.
     */
    override fun e(uri: Uri, map: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.e_2> {
        return d()
    }

    /**
     * The input is ignored.
     */
    override fun f(input: Any?): Task<Any?> {
        return com.google.android.gms.tasks.h_2.e(null)
    }

    /**
     * Each call builds a new factory with its own repository.
     */
    override fun get(): Any {
        return CancelOrderViewModelFactory(CancelOrderRepository())
    }

    override fun k(reader: JsonReader): Any {
        return CrashlyticsReportJsonTransform.b(reader)
    }
}
