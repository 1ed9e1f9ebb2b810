package com.application.zomato.tabbed.home

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.UnsupportedSchemeException
import android.view.Window
import androidx.core.util.Supplier
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Float4
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

/**
 * One instance can serve as a listener event, a DRM provider, a component factory or a supplier.
 * Each role uses only its own method.
 */
class TabbedHomeUtils() : ListenerSet.Event<Any?>, ExoMediaDrm.Provider, ComponentFactory<Any?>, Supplier<Any> {

    /**
     * The arguments are ignored; this only delegates to the empty constructor.
     */
    constructor(value: Int, time: Long, eventTime: AnalyticsListener.EventTime) : this()

    companion object {
        /** [dp] in pixels of this screen. */
        @JvmStatic
        fun convertDpToPx(dp: Int): Int = com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx(dp)

        /** An icon size given in dp, in pixels. */
        @JvmStatic
        fun toPixelSize(dp: Int): Int = convertDpToPx(dp)

        @JvmStatic
        fun setTextSizeAndTypeface(resourceid: Int, paint: Paint, typeface: Typeface?) {
            val textSize: Float = ResourceUtils.getDimension(resourceid)
            paint.textSize = textSize
            paint.typeface = typeface
        }

        @JvmStatic
        fun setWindowBackgroundColor(color: Int, window: Window) {
            val drawable = ColorDrawable(color)
            window.setBackgroundDrawable(drawable)
        }

        @JvmStatic
        fun absDiffY(f: Float4, f1: Float): Float {
            return abs(f.y - f1)
        }

        @JvmStatic
        fun absDiffZ(f: Float3, f1: Float): Float {
            // The operands are in the opposite order from absDiffY, but abs gives the same
            // magnitude either way.
            return abs(f1 - f.z)
        }

        @JvmStatic
        fun resolveRatingColor(rating: ZMenuRating, expression: String, i: Int): Int {
            val context = rating.getContext()
            return AtomicUiUtils.resolveResource(i, context)
        }

        @JvmStatic
        fun resolveInteger(integer: Int?): Int? {
            return AtomicUiUtils.sanitizeInteger(integer)

        }

        @JvmStatic
        fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
            // Copying first means later changes to the source map do not show through the returned
            // read-only view.
            return Collections.unmodifiableMap(HashMap(map)) as Map<K, V>
        }

        @JvmStatic
        fun buildColorString(prefix: String,first: ColorData?, middle: String, second: ColorData?, suffix: String): StringBuilder {
            // A null ColorData is appended as the text "null". The same holds for the list and
            // data builders below.
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun buildListString(prefix: String, first: List<*>?, middle: String, second: List<*>?, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun toLowerCaseLocale(localeExpression: String, text: String, resultExpression: String): String {
            val locale = Locale.getDefault()
            return text.toLowerCase(locale)
        }

        @JvmStatic
        fun concatFiveParts(
            expectedSize: Int,
            prefix: String,
            first: Int,
            middle: String,
            second: Int,
        ): String {
            return StringBuilder(expectedSize)
                .append(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .toString()
        }

        @JvmStatic
        fun appendImageButton(buffer: StringBuilder, image: ImageData?, middle: String, button: ButtonData?, suffix: String) {
            buffer.append(image).append(middle).append(button).append(suffix)
        }

        @JvmStatic
        fun appendImageText(buffer: StringBuilder, image: ImageData?, middle: String, text: TextData?, suffix: String) {
            buffer.append(image).append(middle).append(text).append(suffix)
        }
    }

    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        // Any failure to create the framework DRM ends at the no-op fallback below.
        try {
            return FrameworkMediaDrm(uuid)
        } catch (e: UnsupportedSchemeException) {
            UnsupportedDrmException(1, e)
        } catch (e: Exception) {
            UnsupportedDrmException(2, e)
        }
        StringBuilder(uuid.toString().length + 53)
        // A scheme that cannot be instantiated falls back to a no-op DRM
        return DummyExoMediaDrm()
    }

    override fun get(): Any {
        // Each call builds a new view model with its own repository.
        return PaymentsHelperViewModel(
            PaymentRepository()
        )
    }

    /**
     * The target must be an AnalyticsListener, or the cast throws.
     */
    override fun invoke(target: Any?) {
        (target as AnalyticsListener).O()
    }

    override fun create(container: ComponentContainer): Any? {
        return FirebaseMessagingRegistrar.a(container)
    }

}
