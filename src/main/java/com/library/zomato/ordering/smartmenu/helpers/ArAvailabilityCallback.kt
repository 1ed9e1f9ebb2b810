/*
 * Receives ARCore's availability answer and stores "1" or "0" under "is-ar-capable" in
 * preferences. A supported device passes only if the system's available memory exceeds a threshold
 * derived from the feature config's memory budget. After writing that flag it always calls
 * updateThreeDCapability, which reads the flag just written, so the write must come first.
 */
package com.library.zomato.ordering.smartmenu.helpers

import android.app.Activity
import android.app.ActivityManager
import androidx.core.content.ContextCompat
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.feature.FeatureConfig
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.function.Consumer
import kotlin.math.max

class ArAvailabilityCallback(private val activity: Activity, private val featureConfig: FeatureConfig?) : Consumer<ArCoreApk.Availability> {
    override fun accept(availability: ArCoreApk.Availability) {
        if (availability.isSupported) {
            val memoryBudget = featureConfig?.memoryBudget ?: 10L
            val activityManager = ActivityManagerHolder(ContextCompat.getSystemService(activity, ActivityManager::class.java))
            // Stays -1 if the memory read throws, which fails the check below and stores "0".
            var totalMemory = -1L
            try {
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.activityManager?.getMemoryInfo(memoryInfo)
                totalMemory = memoryInfo.availMem
            } catch (ignored: Exception) {
            }

            // Free memory must exceed the budget-based need plus a headroom of at least 100 MB
            val availableMemoryRequired = memoryBudget * 50 * 1024 * 1024 + max(100 * memoryBudget * 1024 * 1024 / 10, 100L * 1024 * 1024)
            // With the default budget of 10 the threshold is 500 MB plus max(100 MB, 100 MB), so
            // 600 MB.
            if (totalMemory > availableMemoryRequired) {
                BasePreferencesManager.putString("is-ar-capable", "1")
            } else {
                BasePreferencesManager.putString("is-ar-capable", "0")
            }
        } else {
            BasePreferencesManager.putString("is-ar-capable", "0")
        }

        // Runs on every outcome, so the 3D flag always follows the AR flag written above.
        updateThreeDCapability(activity)
    }
}
