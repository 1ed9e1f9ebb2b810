/*
 * Builds the screen in code as a vertical stack of a title, a rationale that starts hidden and a
 * row of two buttons. Two flags carry state between calls: settingsOpened is set when the settings
 * page is launched and read on the next onResume, while requestBlocked is set after a refusal that
 * the system will no longer explain. The system dialog's callback and the return from settings
 * both end in onPermissionAnswered. That method saves the asked flag, tracks the result, and then
 * either removes the fragment or shows the buttons and rationale again.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.notifications.NotificationsRegistry

/**
 * The full-screen ask for the notification permission. "Allow" asks the system, or, once the user
 * has refused before, opens the app's settings; "Not now" (NotificationPermissionClickListener)
 * closes it. Each answer is tracked, and the ask is marked as made.
 */
class NotificationPermissionsFragment : Fragment() {

    /**
     * Resolves to null when the registry's tracker is of another type, and tracking is then
     * skipped through the safe call in onPermissionAnswered.
     */
    val notificationKitTracker: NotificationKitTrackerImpl?
        get() = NotificationsRegistry.tracker as? NotificationKitTrackerImpl

    /** The system's answer ends the screen. */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> onPermissionAnswered(granted) }

    /**
     * These three views stay null until onCreateView runs, so the visibility setters do nothing if
     * they are called earlier.
     */
    private var placeHolder: View? = null
    private var buttons: View? = null
    private var rationale: TextView? = null
    /**
     * Set only by onSettingsOpened, and consumed by the first onResume after it.
     */
    private var settingsOpened = false
    /**
     * True after a refusal once the system has stopped showing a rationale, so the next tap on
     * Allow goes straight to settings.
     */
    private var requestBlocked = false

    /**
     * Each view creation builds new views and replaces the fields that the setters below work on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        placeHolder = TextView(context).apply { setText(R.string.notification_permission_title) }
        rationale = TextView(context).apply {
            setText(R.string.notification_permission_rationale)
            visibility = View.GONE
        }
        buttons = LinearLayout(context).apply {
            addView(Button(context).apply {
                setText(R.string.notification_permission_allow)
                setOnClickListener { onAllowClicked() }
            })
            addView(Button(context).apply {
                setText(R.string.notification_permission_not_now)
                // The "Not now" listener is handed this fragment itself.
                setOnClickListener(NotificationPermissionClickListener(this@NotificationPermissionsFragment))
            })
        }
        root.addView(placeHolder)
        root.addView(rationale)
        root.addView(buttons)
        return root
    }

    private fun onAllowClicked() {
        // The buttons and rationale are hidden while the system dialog or the settings page is
        // open.
        updateVisibility(true)
        updateRationale(false)
        // After an earlier refusal the system may ignore a new request, so this case sends the
        // user to the app's settings instead.
        if (requestBlocked || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // The "package" URI with this app's package name opens this app's own details page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.fromParts("package", requireContext().packageName, null))
            startActivity(intent)
            // The flag is set after launching so that onResume, on the way back, reads the
            // permission as it now stands.
            onSettingsOpened()
        } else {
            // The answer comes back through permissionLauncher's callback.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /** Back from the app's settings: the permission as it now stands is the answer. */
    override fun onResume() {
        super.onResume()
        if (settingsOpened) {
            // Cleared first, so a later resume does not answer again.
            settingsOpened = false
            // Below API 33 there is no runtime notification permission, so the answer counts as
            // granted.
            onPermissionAnswered(Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED)
        }
    }

    private fun onPermissionAnswered(granted: Boolean) {
        // Every answer, whether granted or refused, marks the ask as made.
        setPermissionRequested(true)
        notificationKitTracker?.trackPermissionResult(granted, NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN)
        // For example, a refusal that leaves the rationale call returning false sets
        // requestBlocked, and the next Allow opens settings; a grant always clears it.
        requestBlocked = !granted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        if (granted) closeScreen() else {
            // A refusal leaves the screen with the way to the settings.
            updateVisibility(false)
            updateRationale(true)
        }
    }

    fun onSettingsOpened() {
        settingsOpened = true
    }

    fun setPermissionRequested(requested: Boolean) {
        // Saved under PREF_PERMISSION_REQUESTED in the shared preferences.
        BasePreferencesManager.putBoolean(PREF_PERMISSION_REQUESTED, requested)
    }

    fun setPlaceHolderVisibility(shouldShowPlaceHolder: Boolean) {
        placeHolder?.visibility = if (shouldShowPlaceHolder) View.VISIBLE else View.GONE
    }

    /** While the system or settings asks ([isRequesting]), the screen's buttons are hidden. */
    fun updateVisibility(isRequesting: Boolean) {
        buttons?.visibility = if (isRequesting) View.GONE else View.VISIBLE
    }

    fun updateRationale(show: Boolean) {
        rationale?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun closeScreen() {
        // A detached fragment has no parent manager, so nothing happens then;
        // commitAllowingStateLoss lets the removal go through even after the state has been saved.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val PREF_PERMISSION_REQUESTED = "notification_permission_requested"
    }
}
