package com.zomato.appupdate

import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zomato.appupdate.utils.AppUpdateTracker

/**
 * The in-app (flexible) update: asks Play whether a newer version is out, follows its download
 * ([isUpdating] while it runs) and, once the user taps to install, completes it.
 */
object InAppUpdateHelperImpl : InstallStateUpdatedListener {

    /** Play's update manager; the app hands it in at start (its component provides one). */
    @JvmField
    var appUpdateManager: AppUpdateManager? = null

    /** Whether an update is downloading. */
    @JvmStatic
    val isUpdating = MutableLiveData(false)

    /** Asks Play for an update; a flexible one that is available is followed from here on. */
    @JvmStatic
    fun checkForUpdates() {
        val manager = appUpdateManager ?: return
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                manager.registerListener(this)
                AppUpdateTracker.trackEvent("inAppUpdate_available")
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        isUpdating.postValue(state.installStatus() == InstallStatus.DOWNLOADING || state.installStatus() == InstallStatus.PENDING)
        if (state.installStatus() == InstallStatus.DOWNLOADED) AppUpdateTracker.trackEvent("inAppUpdate_downloaded")
    }
}
