package com.zomato.ui.atomiclib.utils

import android.util.TypedValue
import com.zomato.commons.helpers.ResourceUtils

/**
 * The text size (px) a server size code names: the kit's sushi_textsize of that code (500 is
 * sushi_textsize_500); a code with no such size is taken as that many sp.
 */
fun Int.getDimension(): Float {
    val context = ResourceUtils.context ?: return toFloat()
    val name = "sushi_textsize_" + toString().padStart(3, '0')
    val id = context.resources.getIdentifier(name, "dimen", context.packageName)
    return if (id != 0) ResourceUtils.getDimen(id)
    else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), context.resources.displayMetrics)
}
