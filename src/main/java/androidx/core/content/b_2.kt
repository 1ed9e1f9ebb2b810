package androidx.core.content

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.JsonReader

import androidx.camera.core.impl.z0

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.l_2
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.l0
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.measurement.internal.d4
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.Key
import com.google.crypto.tink.aead.q
import com.google.crypto.tink.aead.s
import com.google.crypto.tink.internal.o
import com.google.crypto.tink.internal.r
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.utils.AppUpdateTracker
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.utils.UiUtils

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.tracking.PaymentTracker

/** Shared callback implementation; [kind] selects the behaviour where several are possible. */
class b_2(@JvmField val kind: Int) : HomeViewPager.Callback,
    l_2.a_2,
    com.google.android.exoplayer2.i_2.a_2,
    com.google.android.exoplayer2.util.e_2,
    com.google.android.exoplayer2.drm.a_2.b_2,
    com.google.android.exoplayer2.extractor.i_2,
    com.google.android.exoplayer2.source.chunk.f_2.a_2,
    com.google.crypto.tink.internal.c_2.a_2,
    o.a_2,
    com.google.firebase.platforminfo.f_2.a_2,
    CrashlyticsReportJsonTransform.a_2,
    com.google.firebase.firestore.util.f_2,
    com.google.android.gms.tasks.d_2,
    UiUtils.TimedEventListener,
    com.google.android.gms.tasks.c_2 {
    /**
     * Any argument that is not an EventDispatcher throws ClassCastException.
     */
    override fun accept(obj: Any?) {
        (obj as DrmSessionEventListener.EventDispatcher).a()
    }

    override fun a(value: com.google.firebase.firestore.auth.c_2?) {
        (value as Any?) as String?
    }

    override fun apply(obj: Any?): Any {
        // kind 2 maps rows to transport contexts. Any other kind concatenates blobs from column 0.
        when (kind) {
            2 -> {
                // Builds a transport context from each row
                val cursor = obj as Cursor
                val encoding = l_2.f
                val contexts = ArrayList<Any?>()
                // Reads columns 1, 2 and 3 by position, so the query must select them in that
                // order. Column 0 is not read here.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.a()
                    builder.b(cursor.getString(1))
                    builder.c(PriorityMapping.b(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // A null extras column stays null rather than being decoded, so rows without
                    // extras are allowed. Flag 0 is Base64.DEFAULT.
                    builder.b = if (extras == null) null else Base64.decode(extras, 0)
                    contexts.add(builder.a())
                }
                return contexts
            }
            else -> {
                // Concatenates the blobs of all rows into one array
                val cursor = obj as Cursor
                val encoding = l_2.f
                val blobs = ArrayList<ByteArray>()
                var numBytes = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    blobs.add(blob)
                    // Running total of blob sizes, used to allocate the result once. For example,
                    // blobs of 3 and 5 bytes give numBytes = 8.
                    numBytes += blob.size
                }
                val bytes = ByteArray(numBytes)
                var offset = 0
                for (index in blobs.indices) {
                    val chunk = blobs[index]
                    // Each blob lands right after the previous one, so row order is kept. With
                    // blobs of 3 and 5 bytes, the second is copied at offset 3. An empty cursor
                    // yields a zero-length array.
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                return bytes
            }
        }
    }

    override fun b(key: Key?): Any {
        return com.google.crypto.tink.mac.internal.a_2(key as com.google.crypto.tink.mac.a_2?)
    }

    fun createMp3Extractors(): Array<com.google.android.exoplayer2.extractor.e_2> {
        return arrayOf(Mp3Extractor())
    }

    /**
     * The uri and map are ignored. Every call returns a new array holding one Mp3Extractor.
     */
    override fun e(uri: Uri?, map: Map<*, *>?): Array<com.google.android.exoplayer2.extractor.e_2> {
        return createMp3Extractors()
    }

    override fun g(context: Context): String {
        val applicationInfo = context.applicationInfo
        // Returns an empty string when applicationInfo is null.
        return applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    override fun h(completedTask: Task<*>) {
        PaymentSdk.gpayHealthCheckStatus = completedTask.m(ApiException::class.java) as Boolean?
        val status = PaymentSdk.gpayHealthCheckStatus
        // "2" is reported when no result is known
        PaymentTracker.trackEvent("SDKUpiGpayHealthCheckStatus", if (status != null) (if (status) "1" else "0") else "2")
    }

    override fun i(serialization: com.google.crypto.tink.internal.t): Key {
        // kind 10 parses AES-GCM keys. Every other kind parses ChaCha20-Poly1305 keys.
        when (kind) {
            10 -> {
                // Parses an AES-GCM key
                val protoSerialization = serialization as r
                val entry = com.google.crypto.tink.aead.l_2.a_5
                // A wrong type URL is checked before the try, so it surfaces as
                // IllegalArgumentException and not GeneralSecurityException.
                if (!protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
                }
                try {
                    val value: ByteString = protoSerialization.c
                    val keyProto = com.google.crypto.tink.proto.l_2.K(com.google.crypto.tink.shaded.protobuf.k_2.a(), value)
                    // Key protos with any version other than 0 are rejected.
                    if (keyProto.I() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size: Int = keyProto.H().size()
                    // AES accepts only 128-, 192- or 256-bit keys. Any other byte length fails
                    // here, before any parameters are built.
                    if (size != 16 && size != 24 && size != 32) {
                        throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size))
                    }
                    val keySize: Int? = size
                    // The IV size (12) and tag size (16) are fixed for keys parsed here. Only the
                    // key size comes from the serialized key.
                    val ivSize: Int? = 12
                    val tagSize: Int? = 16
                    val variant = com.google.crypto.tink.aead.l_2.a(protoSerialization.e)
                    if (keySize == null) {
                        throw GeneralSecurityException("Key size is not set")
                    }
                    if (ivSize == null) {
                        throw GeneralSecurityException("IV size is not set")
                    }
                    if (tagSize == null) {
                        throw GeneralSecurityException("Tag size is not set")
                    }
                    val kVar = com.google.crypto.tink.aead.k_2(keySize, ivSize, tagSize, variant)
                    val builder = com.google.crypto.tink.aead.i_2.a_2()
                    builder.a = kVar
                    val keyBytes: ByteArray = keyProto.H().toByteArray()
                    builder.b = d4(com.google.crypto.tink.util.a_2.a(keyBytes))
                    builder.c = protoSerialization.f
                    return builder.a()
                } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }
            else -> {
                // Parses a ChaCha20-Poly1305 key
                val protoSerialization = serialization as r
                val entry = com.google.crypto.tink.aead.t.a_5
                if (!protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val value: ByteString = protoSerialization.c
                    val keyProto = com.google.crypto.tink.proto.r.K(com.google.crypto.tink.shaded.protobuf.k_2.a(), value)
                    // Key protos with any version other than 0 are rejected, as for AES-GCM.
                    if (keyProto.I() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val variant: s.a_2 = com.google.crypto.tink.aead.t.a(protoSerialization.e)
                    val keyBytes: ByteArray = keyProto.H().toByteArray()
                    return q.a(variant, d4(com.google.crypto.tink.util.a_2.a(keyBytes)), protoSerialization.f)
                } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                }
            }
        }
    }

    override fun j(e: Exception) {
        // Clears the updating flag so a failed update does not leave the state stuck as in
        // progress.
        InAppUpdateHelperImpl.isUpdating.setValue(false)
        AppUpdateTracker.trackEvent("inApp_manual_update_failure")
    }

    override fun k(reader: JsonReader): Any {
        val encoder = CrashlyticsReportJsonTransform.a
        val builder = com.google.firebase.crashlytics.internal.model.r.a_2()
        // beginObject and endObject must bracket the loop, or the reader is left mid-object for
        // the caller.
        reader.beginObject()
        while (reader.hasNext()) {
            val nextName = reader.nextName()
            // Unknown names are skipped with skipValue so the reader stays aligned on the next
            // name.
            when (nextName) {
                "frames" -> builder.c = CrashlyticsReportJsonTransform.d(reader, z0(17))
                "name" -> {
                    val name = reader.nextString()
                    // A null name is rejected with NullPointerException instead of being stored.
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                    builder.a = name
                }
                "importance" -> builder.b = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.a()
    }

    override fun l(bundle: Bundle): com.google.android.exoplayer2.i_2 {
        // kind 4 restores a live configuration. Any other kind restores a format list.
        when (kind) {
            4 -> {
                // Missing keys fall back to -9223372036854775807 for the three longs and
                // -3.4028235E38f for the two floats.
                return MediaItem.LiveConfiguration(
                    bundle.getLong(MediaItem.LiveConfiguration.b(0), -9223372036854775807L),
                    bundle.getLong(MediaItem.LiveConfiguration.b(1), -9223372036854775807L),
                    bundle.getLong(MediaItem.LiveConfiguration.b(2), -9223372036854775807L),
                    bundle.getFloat(MediaItem.LiveConfiguration.b(3), -3.4028235E38f),
                    bundle.getFloat(MediaItem.LiveConfiguration.b(4), -3.4028235E38f)
                )
            }
            else -> {
                val d = Format.H
                // The list is stored under key "0", which is 0 in radix 36.
                val parcelableArrayList: ArrayList<Parcelable>? = bundle.getParcelableArrayList(Integer.toString(0, 36))
                val emptyList: List<Format> = ImmutableList.of()
                // If the key is absent, the result is built from an empty list, so no formats are
                // present.
                val list = if (parcelableArrayList != null) {
                    com.google.android.exoplayer2.util.b_2.a(d, parcelableArrayList)
                } else {
                    emptyList
                }
                @Suppress("UNCHECKED_CAST")
                return l0(*(list as List<Format>).toTypedArray())
            }
        }
    }

    override fun onTimedEvent(timestamp: Long, text: String?) {
        val activityIntentProvider = AtomicLibInit.provider
        // When no provider is registered, the timed event is dropped.
        if (activityIntentProvider != null) {
            activityIntentProvider.logTimedEvent(timestamp, text)
        }
    }

    override fun release() {}
}
