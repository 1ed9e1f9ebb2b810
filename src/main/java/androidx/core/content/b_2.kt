/*
 * Implements twelve unrelated callback, factory and parser interfaces in one class, and the
 * constructor's kind picks the branch in the three methods that have more than one job. apply
 * turns a Cursor into either a list of transport contexts or one joined byte array. parseKey turns
 * a Tink proto key serialization into an AES-GCM or a ChaCha20-Poly1305 key, and fromBundle
 * rebuilds either a live configuration or a track group. The other methods ignore kind and each do
 * one fixed job, such as handing out an MP3 extractor, reading the target SDK level, recording a
 * payment health check or an update failure, or parsing a Crashlytics thread from JSON. The class
 * keeps no state of its own besides kind, and any kind value not tested falls to the else branch.
 */
package androidx.core.content

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.JsonReader

import androidx.camera.camera2.internal.call
import androidx.camera.camera2.internal.hidden

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.l_2
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.Key
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.ChaCha20Poly1305Key
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.util.SecretBytes
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.utils.AppUpdateTracker
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.utils.UiUtils

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.lang.reflect.Proxy

import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Shared callback implementation; [kind] selects the behaviour where several are possible.
 * Crashlytics' JSON object parser, which [k] was, is package-private in the served library, so [k]
 * implements no interface; ExoPlayer's shrunk drm a_2.b_2 and chunk f_2.a_2, whose members none of
 * these methods is, are left out.
 */
class b_2(@JvmField val kind: Int) : HomeViewPager.Callback,
    l_2.a_2<Any?, Any?>,
    Bundleable.Creator<Bundleable>,
    com.google.android.exoplayer2.util.Consumer<Any?>,
    ExtractorsFactory,
    PrimitiveConstructor.PrimitiveConstructionFunction<com.google.crypto.tink.Key, Any>,
    KeyParser.KeyParsingFunction<Serialization>,
    LibraryVersionComponent.VersionExtractor<Context>,
    com.google.firebase.firestore.util.f_2,
    OnFailureListener,
    UiUtils.TimedEventListener,
    OnCompleteListener<Any?> {
    /**
     * Any argument that is not an EventDispatcher throws ClassCastException. Which of the
     * dispatcher's argument-less events the shrunk a() was can't be told; we read it as keys loaded.
     */
    override fun accept(obj: Any) {
        (obj as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
    }

    override fun a(value: com.google.firebase.firestore.auth.c_2?) {
        (value as Any?) as com.google.firebase.firestore.auth.c_2?
    }

    /**
     * Both branches read the cursor forward with moveToNext from wherever it stands until it is
     * exhausted, and neither closes it, so the cursor stays the caller's to close. Kind 2 reads
     * columns 1 to 3 as backend name, priority and extras, and every other kind reads only column
     * 0 as a blob.
     */
    override fun apply(obj: Any?): Any {
        when (kind) {
            2 -> {
                // Builds a transport context from each row
                val cursor = obj as Cursor
                val encoding = SQLiteEventStore::class.java.hidden("PROTOBUF_ENCODING", null)
                val contexts = ArrayList<Any?>()
                // A cursor with no rows left gives an empty list, not null.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    // The stored integer is turned back into a priority through PriorityMapping.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // A null extras column stays null. Any other value is decoded as Base64 with
                    // flags 0 (Base64.DEFAULT), and a malformed string makes decode throw
                    // IllegalArgumentException.
                    builder.setExtras(if (extras == null) null else Base64.decode(extras, 0))
                    contexts.add(builder.build())
                }
                return contexts
            }
            else -> {
                // Concatenates the blobs of all rows into one array
                val cursor = obj as Cursor
                val encoding = SQLiteEventStore::class.java.hidden("PROTOBUF_ENCODING", null)
                val blobs = ArrayList<ByteArray>()
                // The total length is summed in the first pass so the result can be allocated
                // once; for rows holding 3 and 5 bytes, numBytes ends at 8.
                var numBytes = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    blobs.add(blob)
                    numBytes += blob.size
                }
                val bytes = ByteArray(numBytes)
                var offset = 0
                // Chunks are copied in row order while offset advances by each chunk's length:
                // with chunks of 3 and 5 bytes, the second starts at index 3 and together they
                // fill indices 0 to 7.
                for (index in blobs.indices) {
                    val chunk = blobs[index]
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                // With no rows the result is an empty array.
                return bytes
            }
        }
    }

    /**
     * Any key that isn't an AesCmacKey throws ClassCastException. Otherwise the result is the
     * chunked CMAC implementation built around that key.
     */
    override fun constructPrimitive(key: Key): Any {
        return ChunkedAesCmacImpl(key as AesCmacKey)
    }

    override fun createExtractors(): Array<Extractor> {
        // Each call builds a new Mp3Extractor, so no two callers share extractor state.
        return arrayOf(Mp3Extractor())
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        // The URI and response headers are ignored, so every source gets the same single MP3
        // extractor.
        return createExtractors()
    }

    override fun extract(context: Context): String {
        val applicationInfo = context.applicationInfo
        // Gives the target SDK level as decimal text, such as "30" for level 30, or an empty
        // string when applicationInfo is null.
        return applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    override fun onComplete(completedTask: Task<Any?>) {
        // getResult(ApiException::class.java) rethrows an ApiException the task failed with. So
        // the status is stored and tracked only when the task succeeded, and it is written to the
        // static field before the event reads it back.
        PaymentSdk.gpayHealthCheckStatus = completedTask.getResult(ApiException::class.java) as Boolean?
        val status = PaymentSdk.gpayHealthCheckStatus
        // "2" is reported when no result is known
        PaymentTracker.trackEvent("SDKUpiGpayHealthCheckStatus", if (status != null) (if (status) "1" else "0") else "2")
    }

    // Tink's serializations, parameters and secret bytes keep these members private: reached reflectively.
    override fun parseKey(serialization: Serialization, access: SecretKeyAccess?): Key {
        // The access token is neither checked nor passed on. Kind 10 parses an AES-GCM key and
        // every other kind a ChaCha20-Poly1305 key. Both branches reject a wrong type URL with
        // IllegalArgumentException before any parsing, and both turn a protobuf parse failure into
        // GeneralSecurityException.
        when (kind) {
            10 -> {
                // Parses an AES-GCM key
                val protoSerialization = serialization as ProtoKeySerialization
                val entry = AesGcmProtoSerialization::class.java.hidden("KEY_PARSER", null)
                // The URL must match exactly, so a serialization under any other URL is refused
                // here before its bytes are read.
                if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
                }
                try {
                    val value: ByteString = protoSerialization.value
                    val keyProto = com.google.crypto.tink.proto.AesGcmKey.parseFrom(value, ExtensionRegistryLite.getEmptyRegistry())
                    // Any version other than 0 is rejected before the key bytes are looked at.
                    if (keyProto.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size: Int = keyProto.keyValue.size()
                    // The key length alone decides the AES variant: 16, 24 or 32 bytes pass, while
                    // a 20-byte key throws InvalidAlgorithmParameterException with 20 in the
                    // message.
                    if (size != 16 && size != 24 && size != 32) {
                        throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size))
                    }
                    val keySize: Int? = size
                    // IV and tag sizes are fixed at 12 and 16 bytes rather than read from the
                    // proto.
                    val ivSize: Int? = 12
                    val tagSize: Int? = 16
                    // The serialization's output prefix type is mapped to a Variant by the private
                    // toVariant.
                    val variant = AesGcmProtoSerialization::class.java.call("toVariant", null, protoSerialization.outputPrefixType)
                    if (keySize == null) {
                        throw GeneralSecurityException("Key size is not set")
                    }
                    if (ivSize == null) {
                        throw GeneralSecurityException("IV size is not set")
                    }
                    if (tagSize == null) {
                        throw GeneralSecurityException("Tag size is not set")
                    }
                    // The parameters come from a non-public four-argument constructor, taken in
                    // the order key size, IV size, tag size, variant; a 32-byte key gives (32, 12,
                    // 16, variant).
                    val kVar = AesGcmParameters::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, Int::class.java,
                        AesGcmParameters.Variant::class.java).apply { isAccessible = true }.newInstance(keySize, ivSize, tagSize, variant)
                    val builder = com.google.crypto.tink.aead.AesGcmKey.builder()
                    builder.setParameters(kVar)
                    val keyBytes: ByteArray = keyProto.keyValue.toByteArray()
                    // The raw key bytes are copied into Bytes and then wrapped in SecretBytes
                    // through secretBytes, so no access token is needed.
                    builder.setKeyBytes(secretBytes(Bytes.copyFrom(keyBytes)))
                    // The id requirement is taken unchanged from the serialization and may be
                    // null.
                    builder.setIdRequirement(protoSerialization.idRequirementOrNull)
                    return builder.build()
                } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
                    // The protobuf exception is not attached as a cause, so only this message
                    // reaches the caller.
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
            }
            else -> {
                // Parses a ChaCha20-Poly1305 key
                val protoSerialization = serialization as ProtoKeySerialization
                val entry = ChaCha20Poly1305ProtoSerialization::class.java.hidden("KEY_PARSER", null)
                // This is the same exact-URL check as in the AES-GCM branch, applied to the
                // ChaCha20-Poly1305 type.
                if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val value: ByteString = protoSerialization.value
                    val keyProto = com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom(value, ExtensionRegistryLite.getEmptyRegistry())
                    if (keyProto.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // The variant comes from the private toVariant and is cast to the
                    // ChaCha20-Poly1305 type. Unlike the AES-GCM branch, this branch does not
                    // check the key length itself.
                    val variant = ChaCha20Poly1305ProtoSerialization::class.java.call("toVariant", null, protoSerialization.outputPrefixType) as ChaCha20Poly1305Parameters.Variant
                    val keyBytes: ByteArray = keyProto.keyValue.toByteArray()
                    // The copied key bytes, the variant and the id requirement go straight to
                    // ChaCha20Poly1305Key.create.
                    return ChaCha20Poly1305Key.create(variant, secretBytes(Bytes.copyFrom(keyBytes)), protoSerialization.idRequirementOrNull)
                } catch (invalidProtocolBufferException: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                }
            }
        }
    }

    /** The key bytes as Tink holds them, without an access token (its constructor is private). */
    private fun secretBytes(bytes: Bytes): SecretBytes =
        SecretBytes::class.java.getDeclaredConstructor(Bytes::class.java).apply { isAccessible = true }.newInstance(bytes)

    override fun onFailure(e: Exception) {
        // The exception itself is neither logged nor rethrown; only the updating flag is reset to
        // false and a fixed event name is tracked.
        InAppUpdateHelperImpl.isUpdating.setValue(false)
        AppUpdateTracker.trackEvent("inApp_manual_update_failure")
    }

    // Crashlytics' JSON encoder, frame parser and list reader are private: reached reflectively.
    fun k(reader: JsonReader): Any {
        val encoder = CrashlyticsReportJsonTransform::class.java.hidden("CRASHLYTICS_REPORT_JSON_ENCODER", null)
        val builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder()
        // The reader must sit at the start of a JSON object. Its fields may come in any order, and
        // unknown names are skipped with skipValue, so extra fields don't stop the parse.
        reader.beginObject()
        while (reader.hasNext()) {
            val nextName = reader.nextName()
            // frames is read as an array whose elements each go through parseEventFrame via
            // frameParser. name must be a string and importance an int, otherwise JsonReader
            // throws IllegalStateException.
            when (nextName) {
                "frames" -> builder.setFrames(CrashlyticsReportJsonTransform::class.java.call("parseArray", null, reader, frameParser())
                    as com.google.firebase.crashlytics.internal.model.ImmutableList<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame>)
                "name" -> {
                    val name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                    builder.setName(name)
                }
                "importance" -> builder.setImportance(reader.nextInt())
                else -> reader.skipValue()
            }
        }
        // endObject consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject()
        return builder.build()
    }

    /** Crashlytics' (package-private) object parser, reading each element as a stack frame. */
    private fun frameParser(): Any {
        // The nested ObjectParser interface is looked up by its binary name, where $ separates the
        // outer and nested class.
        val parserType = Class.forName(CrashlyticsReportJsonTransform::class.java.name + "\$ObjectParser")
        // Each call on the proxy passes its first argument to parseEventFrame and returns whatever
        // that produces.
        return Proxy.newProxyInstance(parserType.classLoader, arrayOf(parserType)) { _, _, args ->
            CrashlyticsReportJsonTransform::class.java.call("parseEventFrame", null, args!![0])
        }
    }

    /**
     * Kind 4 rebuilds a live configuration, and every other kind rebuilds a track group from a
     * list of bundled formats.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            4 -> {
                // The keys are the field indices 0 to 4 written in radix 36, so "0" to "4". A
                // missing entry falls back to the default given beside it, which is
                // -Float.MAX_VALUE for the two float fields.
                return MediaItem.LiveConfiguration(
                    bundle.getLong(Util.intToStringMaxRadix(0), -9223372036854775807L),
                    bundle.getLong(Util.intToStringMaxRadix(1), -9223372036854775807L),
                    bundle.getLong(Util.intToStringMaxRadix(2), -9223372036854775807L),
                    bundle.getFloat(Util.intToStringMaxRadix(3), -3.4028235E38f),
                    bundle.getFloat(Util.intToStringMaxRadix(4), -3.4028235E38f)
                )
            }
            else -> {
                val d = Format.CREATOR
                // Integer.toString(0, 36) is the key "0". When no list is stored under it, the
                // empty list below is used instead.
                val parcelableArrayList: ArrayList<Parcelable>? = bundle.getParcelableArrayList(Integer.toString(0, 36))
                val emptyList: List<Format> = ImmutableList.of()
                val list = if (parcelableArrayList != null) {
                    @Suppress("UNCHECKED_CAST")
                    BundleableUtil.fromBundleList(d, parcelableArrayList as List<Bundle>)
                } else {
                    emptyList
                }
                // The formats are spread as varargs in list order, so the track group keeps the
                // order in which they were bundled.
                @Suppress("UNCHECKED_CAST")
                return TrackGroup(*(list as List<Format>).toTypedArray())
            }
        }
    }

    override fun onTimedEvent(timestamp: Long, text: String?) {
        // Does nothing while AtomicLibInit.provider is null, so timed events reported before it is
        // assigned are dropped.
        val activityIntentProvider = AtomicLibInit.provider
        if (activityIntentProvider != null) {
            activityIntentProvider.logTimedEvent(timestamp, text)
        }
    }

    override fun release() {}
}
