// BaseContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.camera.camera2.internal

import androidx.arch.core.util.Function
import androidx.compose.foundation.MutatePriority
// The composer is the stand-in e_2 here (Compose for Android is not served), as in ActivityUtils2.updateAndCreateUpdater.
import androidx.compose.runtime.e_2 as ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.core.util.Supplier

import com.application.zomato.animations.AnimationHost
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Float4
import com.google.firebase.encoders.proto.Protobuf
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Its instance methods are unrelated to each other: as a Function it unwraps a Resource, as a
 * ComponentFactory it passes the container to FirebasePerfRegistrar.a, and as a Supplier it builds
 * a new VariantViewModel on every call. The companion holds static helpers that build strings,
 * check parameters and run fixed call sequences.
 */
class y : Function<Any?, Any?>, AnimationHost.AnimationCallbacks, ComponentFactory<Any?>, Supplier<Any?> {
    companion object {
        @JvmStatic
        fun s(clazz: Class<*>, encoder: Protobuf): HashMap<Any?, Any?> {
            val mapEncoders = HashMap<Any?, Any?>()
            // Returns a new mutable map holding the single entry clazz to encoder, so callers can
            // add more entries without touching any other map.
            mapEncoders.put(clazz, encoder)
            return mapEncoders
        }

        @JvmStatic
        fun r(str: String, first: Int?, str2: String?, second: Int?, str3: String?): StringBuilder {
            // StringBuilder.append writes "null" for a null value, so r("a", null, "b", 2, "c")
            // builds "anullb2c". The builder is returned unfinished so callers can keep appending.
            return StringBuilder(str).append(first).append(str2).append(second).append(str3)
        }

        @JvmStatic
        fun p(sb: StringBuilder, num: Int?, str: String?): String {
            // The caller's builder is changed as well as read, and the result is a snapshot of all
            // of it: a builder holding "x=" with 5 and ";" gives "x=5;".
            sb.append(num)
            sb.append(str)
            return sb.toString()
        }

        @JvmStatic
        fun o(
            sb: StringBuilder,
            colorData: ColorData?,
            str: String?,
            colorData2: ColorData?,
            str2: String?
        ): String {
            // Each ColorData is written through its toString, and a null one appears as "null".
            sb.append(colorData)
            sb.append(str)
            sb.append(colorData2)
            sb.append(str2)
            return sb.toString()
        }

        @JvmStatic
        fun h(
            composerImpl: ComposerImpl,
            value: androidx.compose.ui.platform.e1,
            block: Function2<Any?, Any?, Any?>,
            checkedComposer: ComposerImpl,
            parameterName: String?,
            composerImpl3: ComposerImpl
        ): androidx.compose.runtime.s0<Any?> {
            // Updater.b and composerImpl.c() run before the parameter check, so their effects on
            // composerImpl remain even when the check throws. The result wraps composerImpl3, not
            // the first composer.
            Updater.b(composerImpl, value, block)
            composerImpl.c()
            Intrinsics.checkNotNullParameter(checkedComposer, parameterName)
            return androidx.compose.runtime.s0(composerImpl3)
        }

        @JvmStatic
        fun t(changed: Int, content: Function2<Any?, Any?, Any?>, composer: androidx.compose.runtime.e_2) {
            // content receives the composer and changed before any composer call. The calls that
            // follow keep this order: three H, one o, then two H.
            content.invoke(composer, changed)
            composer.H()
            composer.H()
            composer.H()
            composer.o()
            composer.H()
            composer.H()
        }

        @JvmStatic
        fun i(cloneNotSupportedException: CloneNotSupportedException): Any {
            // Prints the trace and returns a new plain object instead of rethrowing, so callers
            // always get a non-null result.
            cloneNotSupportedException.printStackTrace()
            return Any()
        }

        @JvmStatic
        fun v(
            str: String?, str2: String?,
            str3: String?, str4: String?,
            str5: String?, str6: String?,
            str7: String?, str8: String?
        ) {
            // Arguments go in pairs: the first is the value checked and the second the parameter
            // name used in the exception. Checking stops at the first null value, so later pairs
            // are not checked.
            Intrinsics.checkNotNullParameter(str, str2)
            Intrinsics.checkNotNullParameter(str3, str4)
            Intrinsics.checkNotNullParameter(str5, str6)
            Intrinsics.checkNotNullParameter(str7, str8)
        }

        @JvmStatic
        fun j(str: String, number: Int, str2: String?): String {
            // A null str2 is written as "null", so j("n=", 3, null) gives "n=3null".
            return StringBuilder(str).append(number).append(str2).toString()
        }

        @JvmStatic
        fun l(str: String, textData: TextData?, str2: String?): String {
            return StringBuilder(str).append(textData).append(str2).toString()
        }

        @JvmStatic
        fun y(sb: StringBuilder, num: Int?, str: String?, str2: String?, str3: String?) {
            // Returns nothing, so the only result is what it appends to the caller's builder.
            sb.append(num)
            sb.append(str)
            sb.append(str2)
            sb.append(str3)
        }

        @JvmStatic
        fun k(
            str: String,
            first: androidx.room.util.TableInfo?,
            str2: String?,
            second: androidx.room.util.TableInfo?
        ): String {
            // Both TableInfo values are written through toString, and a null one appears as
            // "null".
            return StringBuilder(str).append(first).append(str2).append(second).toString()
        }

        @JvmStatic
        fun u(obj: Any?) {
            // Returns normally only for null. Any non-null argument throws.
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun m(str: String, num: Int?, str2: String?): String {
            // m("id=", null, "") gives "id=null".
            return StringBuilder(str).append(num).append(str2).toString()
        }

        @JvmStatic
        fun w(sb: StringBuilder, colorData: ColorData?, str: String?, num: Int?, str2: String?) {
            // Appends in the order color, str, num, str2.
            sb.append(colorData)
            sb.append(str)
            sb.append(num)
            sb.append(str2)
        }

        @JvmStatic
        fun x(sb: StringBuilder, first: Float?, str: String?, second: Float?, str2: String?) {
            // Each Float is written through its toString, so 1.5f appears as "1.5".
            sb.append(first)
            sb.append(str)
            sb.append(second)
            sb.append(str2)
        }

        @JvmStatic
        fun q(sb: StringBuilder, str: String?, str2: String?): String {
            // Returns the whole contents of the builder, not only the two strings appended here.
            sb.append(str)
            sb.append(str2)
            return sb.toString()
        }

        @JvmStatic
        fun n(str: String, str2: String?, str3: String?, str4: String?, str5: String?): String {
            return StringBuilder(str).append(str2).append(str3).append(str4).append(str5)
                .toString()
        }

        @JvmStatic
        fun z(sb: StringBuilder, list: List<*>?, str: String?, colorData: ColorData?, str2: String?) {
            // The list is written through its own toString.
            sb.append(list)
            sb.append(str)
            sb.append(colorData)
            sb.append(str2)
        }

        @JvmStatic
        fun a(scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope, continuation: BaseContinuationImpl): Any? {
            // awaitPointerEvent may be called only from the pointer scope's own coroutine, so its compiled form
            // (the pass and the caller's continuation) is reached reflectively.
            return try {
                // The pass is always Main. The return value is whatever the compiled call returns,
                // which may be the suspension marker when the wait suspends.
                androidx.compose.ui.input.pointer.AwaitPointerEventScope::class.java
                    .getMethod("awaitPointerEvent", PointerEventPass::class.java, Continuation::class.java)
                    .invoke(scope, PointerEventPass.Main, continuation)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // Unwraps the reflection wrapper, so callers see the exception that
                // awaitPointerEvent itself threw.
                throw e.targetException
            }
        }

        @JvmStatic
        fun c(float4: Float4, value: Float): Float {
            // With x 3 and value 5, the result is 2.
            return Math.abs(float4.x - value)
        }

        @JvmStatic
        fun b(float3: Float3, value: Float): Float {
            // The result is the same whichever operand is larger: value 1 and y 4 give 3.
            return Math.abs(value - float3.y)
        }

        @JvmStatic
        fun f(value: Float, offset: Int, multiplier: Int): Int {
            // Works on the raw bit pattern, so 0.0f and -0.0f give different results, and the sum
            // and product wrap on Int overflow. For example, 0f has bits 0, so offset 1 and
            // multiplier 31 give 31.
            return (java.lang.Float.floatToIntBits(value) + offset) * multiplier
        }

        @JvmStatic
        fun e(float4: Float4, scale: Float, offset: Float): Float {
            // With z 2, scale 3 and offset 1, the result is 7.
            return float4.z * scale + offset
        }

        @JvmStatic
        fun g(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // Multiplication comes before the truncating division: 5, 3, 2 and 1 give 15 / 2 = 7,
            // plus 1 = 8. A divisor of 0 throws ArithmeticException.
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun A(
            state: androidx.compose.foundation.gestures.ScrollableState,
            block: Function2<Any?, Any?, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            // The cast checks only that block is a two-argument function. A block of another shape
            // fails only when scroll invokes it.
            @Suppress("UNCHECKED_CAST")
            val scrollBlock = block as suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit
            // Starts without an interceptor on the caller's continuation. The result is either the
            // scroll's completed value or the suspension marker, and the coroutine later resumes
            // the continuation.
            return suspend { state.scroll(MutatePriority.Default, scrollBlock) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    override fun apply(input: Any?): Any? {
        // A non-Resource input throws ClassCastException. The data returned may be null.
        return (input as Resource<*>).data
    }

    override fun create(container: ComponentContainer): Any? {
        return FirebasePerfRegistrar.a(container)
    }

    override fun get(): Any? {
        // Builds a new view model with its own new repository on every call; nothing is cached.
        return VariantViewModel(ProductListingRepository())
    }
}
