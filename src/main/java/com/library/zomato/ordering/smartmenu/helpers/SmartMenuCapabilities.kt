/*
 * Derives capability flags and a filtered context string from the feature config held by the
 * application. updateThreeDCapability turns the stored AR flag into "is-3D-capable", so it must
 * run after "is-ar-capable" is written. getAsciiSafeValue returns the ordering context string only
 * when a config switch allows it and the string passes a character check.
 */
package com.library.zomato.ordering.smartmenu.helpers

import android.app.Activity
import com.library.zomato.ordering.feature.FeatureApplication
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import java.util.regex.Pattern

fun updateThreeDCapability(activity: Activity?) {
    val featureConfig = (activity?.applicationContext as? FeatureApplication)?.featureConfig
    // A missing preference reads as "0" and a missing config or flag counts as false. Both
    // conditions must hold to store "1".
    if (BasePreferencesManager.getString("is-ar-capable", "0") == "1" && (featureConfig?.threeDEnabled ?: false)) {
        BasePreferencesManager.putString("is-3D-capable", "1")
    } else {
        BasePreferencesManager.putString("is-3D-capable", "0")
    }
}

fun getAsciiSafeValue(): String? {
    try {
        val featureConfig = (ResourceUtils.getContext()?.applicationContext as? FeatureApplication)?.featureConfig
        return if (featureConfig?.asciiSafeValueEnabled == true) {
            val value = OrderingUtils.getContextString(ResourceUtils.getContext())
            var isAsciiSafe = false
            try {
                // Printable ASCII characters only
                val pattern = Pattern.compile("[\\u0020-\\u007E]*")
                val matcher = value?.let { pattern.matcher(it) }
                if (matcher != null) {
                    isAsciiSafe = matcher.matches()
                }
            } catch (throwable: Throwable) {
                CommonsLogger.logException(throwable)
            }
            // A null value gives no matcher and yields null. Any character outside printable
            // ASCII, such as a tab or an accented letter, also yields null.
            if (isAsciiSafe) value else null
        } else null
    } catch (throwable: Throwable) {
        CommonsLogger.logException(throwable)
    }
    // Reached only when an exception escapes the outer block, since both branches above return.
    return null
}
