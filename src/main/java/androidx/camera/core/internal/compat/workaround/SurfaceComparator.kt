/*
 * Orders objects for sorting in one of two ways, chosen by mode. Mode 0 needs a SurfaceSorter
 * delegate and DeferrableSurface arguments, and ranks each surface into one of three priority
 * levels by its container class. Any other mode hands both arguments to the delegate, which must
 * be a two-argument function, and converts the Number it returns to Int.
 */
package androidx.camera.core.internal.compat.workaround

import android.media.MediaCodec
import androidx.camera.core.Preview
import androidx.camera.video.VideoCapture
import androidx.camera.core.impl.DeferrableSurface
import java.util.Comparator

class SurfaceComparator(
    val delegate: Any?,
    val mode: Int
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            0 -> {
                delegate as SurfaceSorter
                val firstSurface = o1 as DeferrableSurface
                val secondSurface = o2 as DeferrableSurface
                // Preview surfaces sort first, video surfaces last, all others in between
                val firstClass = firstSurface.containerClass
                val firstPriority = if (firstClass != MediaCodec::class.java && firstClass != VideoCapture::class.java) {
                    if (firstClass == Preview::class.java) 0 else 1
                } else {
                    2
                }
                val secondClass = secondSurface.containerClass
                var secondPriority = 0
                if (secondClass != MediaCodec::class.java && secondClass != VideoCapture::class.java) {
                    if (secondClass != Preview::class.java) {
                        secondPriority = 1
                    }
                } else {
                    secondPriority = 2
                }
                // Priorities lie in 0..2, so the difference cannot overflow. A Preview surface (0)
                // against a MediaCodec surface (2) gives -2, so the preview sorts first.
                return firstPriority - secondPriority
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val comparison = delegate as (Any?, Any?) -> Any?
                return (comparison(o1, o2) as Number).toInt()
            }
        }
    }
}
