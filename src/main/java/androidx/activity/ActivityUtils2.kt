/*
 * Holds stand-alone static helpers plus three callback implementations on the instance. The
 * companion object keeps no state: each helper reads only its arguments and either returns a value
 * or appends to the caller's StringBuilder in argument order. The DRM helper acquires the incoming
 * session before releasing the outgoing one. On the instance side, the listener event calls two
 * methods on the listener in a fixed order, and d() builds a new MediaParserExtractorAdapter on
 * every call.
 */
package androidx.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.utils.executor.d_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.e1
import androidx.compose.runtime.z0
import androidx.compose.ui.graphics.s0

import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter
import com.google.android.exoplayer2.source.z
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Float4
import com.google.android.gms.internal.measurement.x3
import com.google.android.gms.internal.measurement.zzbl
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Executor

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

public class ActivityUtils2() : ListenerSet.Event<Any?>, Consumer<Any?>, z.a_2 {

    public constructor(eventTime: com.google.android.exoplayer2.analytics.q.a_2?, index: Int) : this()

    public companion object {

        // Appends the four values in argument order and returns nothing, so the caller reads the
        // result from sb; a null string or list is written as the text "null".
        @JvmStatic
        public fun appendWithList(sb: StringBuilder, str: String?, str2: String?, list: List<*>?, str3: String?) {
            sb.append(str)
            sb.append(str2)
            sb.append(list)
            sb.append(str3)
        }

        // Passes its five arguments to text.b in the same order, with null added as the sixth.
        @JvmStatic
        public fun paintWithBrush(
            text: androidx.compose.ui.text.e_2,
            q: androidx.compose.ui.graphics.q?,
            o: androidx.compose.ui.graphics.o?,
            floatValue: Float,
            shadow: s0?,
            hVar: androidx.compose.ui.text.style.h_2?
        ) {
            text.b(q, o, floatValue, shadow, hVar, null)
        }

        /** Hands over from [drmSession] to [drmSession2] unless both are the same session. */
        @JvmStatic
        public fun replaceSession(drmSession: DrmSession?, drmSession2: DrmSession?) {
            // Compares by reference, not equals, so two distinct but equal sessions still get
            // handed over.
            if (drmSession === drmSession2) {
                return
            }
            // The new session is acquired before the old one is released; a null on either side
            // only skips that step, e.g. old null and new s gives just s.acquire(null).
            if (drmSession2 != null) {
                drmSession2.acquire(null)
            }
            if (drmSession != null) {
                drmSession.release(null)
            }
        }

        @JvmStatic
        public fun retrieveExecutor(config: androidx.camera.core.internal.g_2, executor: d_2?): Executor? {
            // Calls config.t with the constant g_2.u and executor; the result may be null.
            return config.t(androidx.camera.core.internal.g_2.u, executor)
        }

        @JvmStatic
        public fun createUnitValue(): androidx.compose.ui.unit.n {
            // Each call builds a new n from the shared constant n.c.
            return androidx.compose.ui.unit.n(androidx.compose.ui.unit.n.c)
        }

        @JvmStatic
        public fun distanceFromZ(f3: Float3, floatValue: Float): Float {
            // Gives the absolute difference, e.g. z 2 and value 5 gives 3.
            return Math.abs(f3.z - floatValue)
        }

        @JvmStatic
        public fun distanceToZ(f4: Float4, floatValue: Float): Float {
            // Gives the same magnitude as distanceFromZ whatever the order, e.g. value 1 and z 4
            // gives 3.
            return Math.abs(floatValue - f4.z)
        }

        @JvmStatic
        public fun scaleByWAndAdd(f4: Float4, floatValue: Float, floatValue2: Float): Float {
            // Computes w times the first value plus the second, e.g. w 2, 3 and 1 gives 7.
            return f4.w * floatValue + floatValue2
        }

        @JvmStatic
        public fun sumOfFour(i: Int, i2: Int, i3: Int, i4: Int): Int {
            // Int addition wraps on overflow, e.g. Int.MAX_VALUE + 1 + 0 + 0 gives Int.MIN_VALUE.
            return i + i2 + i3 + i4
        }

        @JvmStatic
        public fun combineHash(layoutConfigData: LayoutConfigData, i: Int, i2: Int): Int {
            // Int arithmetic wraps, so the result can be negative; e.g. hash 10, i 1 and i2 31
            // gives 341.
            return (layoutConfigData.hashCode() + i) * i2
        }

        @JvmStatic
        public fun inflateView(viewGroup: ViewGroup?, str: String?, i: Int, viewGroup2: ViewGroup?, z: Boolean): View? {
            // Throws NullPointerException with str as the parameter name when viewGroup is null,
            // so the !! below is only reached with a non-null value.
            Intrinsics.checkNotNullParameter(viewGroup, str)
            // Inflates layout i with viewGroup's context; when z is true it attaches to viewGroup2
            // and returns that root, otherwise it returns the inflated view.
            return LayoutInflater.from(viewGroup!!.context).inflate(i, viewGroup2, z)
        }

        @JvmStatic
        public fun createMutableState(j: Long, e1Var: e1?): ParcelableSnapshotMutableState? {
            return z0.b(androidx.compose.ui.graphics.u(j), e1Var)
        }

        @JvmStatic
        public fun updateAndCreateUpdater(
            composer: androidx.compose.runtime.e_2,
            platformValue: androidx.compose.ui.platform.e1?,
            block: Function2<Any?, Any?, Any?>?,
            checkedComposer: androidx.compose.runtime.e_2?,
            str: String?,
            targetComposer: androidx.compose.runtime.e_2?
        ): androidx.compose.runtime.s0<Any?> {
            // Runs in this order: Updater.b, then composer.c(), then the null check, and only then
            // wraps targetComposer; a null checkedComposer throws after the first two steps have
            // already run.
            Updater.b(composer, platformValue, block)
            composer.c()
            Intrinsics.checkNotNullParameter(checkedComposer, str)
            return androidx.compose.runtime.s0<Any?>(targetComposer)
        }

        @JvmStatic
        public fun checkArgsAndGet(operation: zzbl, arrayList: ArrayList<*>, i: Int, i4: Int): Any? {
            // x3.h gets the operation's name, the list and i before anything is read; get then
            // throws IndexOutOfBoundsException if i4 is out of range.
            x3.h(operation.name(), arrayList, i)
            return arrayList.get(i4)
        }

        @JvmStatic
        public fun concatIntString(i: Int, str: String?): String {
            // A null str is appended as "null", e.g. 5 and null gives "5null".
            return i.toString() + str
        }

        @JvmStatic
        public fun joinIntWithCapacity(i: Int, str: String?, i2: Int): String {
            // i only sets the initial capacity and is not part of the text, e.g. 16, "a" and 7
            // gives "a7"; a negative i throws NegativeArraySizeException.
            return StringBuilder(i).append(str).append(i2).toString()
        }

        @JvmStatic
        public fun joinFourWithCapacity(i: Int, str: String?, str2: String?, str3: String?, str4: String?): String {
            return StringBuilder(i).append(str).append(str2).append(str3).append(str4).toString()
        }

        @JvmStatic
        public fun appendIntAndChar(sb: StringBuilder, i: Int, c: Char): String {
            // Returns the builder's whole contents, including earlier text, e.g. "x", 3 and ';'
            // gives "x3;"; sb keeps the additions.
            sb.append(i)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        public fun appendColorData(sb: StringBuilder, colorData: ColorData?, str: String?): String {
            sb.append(colorData)
            sb.append(str)
            return sb.toString()
        }

        @JvmStatic
        public fun appendFourStrings(sb: StringBuilder, str: String?, str2: String?, str3: String?, str4: String?): String {
            sb.append(str)
            sb.append(str2)
            sb.append(str3)
            sb.append(str4)
            return sb.toString()
        }

        @JvmStatic
        public fun appendBooleanAndChar(sb: StringBuilder, boolean: Boolean, c: Char): String {
            sb.append(boolean)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        public fun formatChecked(objArr: Array<Any?>, i: Int, str: String, str2: String?): String {
            // copyOf keeps the first i arguments and pads with nulls if i exceeds the array, e.g.
            // three values, i 2 and "%s-%s" formats only the first two.
            val format = String.format(str, *Arrays.copyOf(objArr, i))
            // str2 is the message used if format were null.
            Intrinsics.checkNotNullExpressionValue(format, str2)
            return format
        }

        @JvmStatic
        public fun buildZTextDataString(str: String?, zTextData: ZTextData?, str2: String?, zTextData2: ZTextData?, str3: String?): StringBuilder {
            // Returns the builder rather than a string, so callers can keep appending.
            return StringBuilder(str).append(zTextData).append(str2).append(zTextData2).append(str3)
        }

        @JvmStatic
        public fun hashMapAfterResult(obj: Any?): HashMap<Any?, Any?> {
            // Any exception from kotlin.f_2.b propagates before the map is made; otherwise every
            // call gets a new empty map.
            kotlin.f_2.b(obj)
            return HashMap()
        }

        @JvmStatic
        public fun propertyReference(cls: Class<*>?, str: String?, str2: String?, i: Int, factory: ReflectionFactory): PropertyReference1Impl {
            val propertyReference1Impl = PropertyReference1Impl(cls, str, str2, i)
            return propertyReference1Impl
        }

        @JvmStatic
        public fun noOp() {
        }

        @JvmStatic
        public fun appendTextData(sb: StringBuilder, textData: TextData?, str: String?, textData2: TextData?, str2: String?) {
            sb.append(textData)
            sb.append(str)
            sb.append(textData2)
            sb.append(str2)
        }

        @JvmStatic
        public fun appendIntegerAndBoolean(sb: StringBuilder, integer: Int?, str: String?, boolean: Boolean?, str2: String?) {
            // A null integer or boolean is written as "null".
            sb.append(integer)
            sb.append(str)
            sb.append(boolean)
            sb.append(str2)
        }
    }

    public override fun accept(obj: Any) {
    }

    /**
     * A new adapter is built on each call and never reused.
     */
    public override fun d(): z {
        return MediaParserExtractorAdapter()
    }

    public override fun invoke(obj: Any) {
        // The cast throws ClassCastException for any other listener type; c() always runs before
        // p().
        val listener = obj as com.google.android.exoplayer2.analytics.q
        listener.c()
        listener.p()
    }
}
