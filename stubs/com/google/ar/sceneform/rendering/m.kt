// Stands in for shrunk text-size helpers (m): a reads a dimension of a view's resources in pixels, b the pixel size of a kit text type.
package com.google.ar.sceneform.rendering

import android.content.res.Resources
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView

object m {
    @JvmStatic
    fun a(view: View, dimenRes: Int): Float = view.resources.getDimension(dimenRes)

    @JvmStatic
    fun b(companion: ZTextView.Companion, textType: Int, resources: Resources): Int =
        resources.getDimensionPixelOffset(companion.getTextSizeDimen(textType))
}
