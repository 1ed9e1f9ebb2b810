/*
 * Observer that toggles a gradient foreground on the fragment's back image: true clears the
 * foreground, while false or null sets the top gradient drawable.
 */
package com.library.zomato.ordering.searchv14

import android.os.Build
import androidx.core.content.ContextCompat
import com.application.zomato.R
import kotlin.jvm.internal.Lambda

internal class BackImageForegroundObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (Boolean?) -> Unit {
    override fun invoke(isEnable: Boolean?) {
        with(fragment) {
            if (isEnable == true) {
                // The View.foreground setter exists only from API 23 (M), so older devices skip
                // both branches and the view stays unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    backImageView?.foreground = null
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without an attached context, run is skipped and the foreground is set to
                    // null, the same as the enabled case.
                    backImageView?.foreground = context?.run {
                        ContextCompat.getDrawable(this, R.drawable.gradient_black_top_transparent_type_2)
                    }
                }
            }
        }
    }
}
