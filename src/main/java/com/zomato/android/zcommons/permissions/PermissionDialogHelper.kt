package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The dialog shown after a permission was denied: open the app's settings, ask again, or cancel. */
object PermissionDialogHelper {

    /**
     * Shows the dialog for [data]'s permission over its activity. Retry asks [fragment] for the
     * permission again under [requestCode]. Nothing shows without data.
     */
    @JvmStatic
    fun showPermissionDialog(data: PermissionDialogData?, fragment: Fragment, requestCode: Int, listener: PermissionDialogListener?) =
        show(data, listener) { fragment.requestPermissions(it, requestCode) }

    /** The same dialog for a screen without a fragment: retry asks [activity] itself. */
    @JvmStatic
    fun showPermissionDialog(data: PermissionDialogData?, activity: Activity, requestCode: Int, fromActivity: Boolean, listener: PermissionDialogListener?) =
        show(data, listener) { activity.requestPermissions(it, requestCode) }

    /** The same dialog whose retry asks again through [launcher], for all of [data]'s permissions. */
    @JvmStatic
    fun showPermissionDialog(data: PermissionDialogData?, activity: Activity, launcher: ActivityResultLauncher<Array<String>>) =
        show(data, null) { launcher.launch(it) }

    private fun show(data: PermissionDialogData?, listener: PermissionDialogListener?, requestAgain: (Array<String>) -> Unit) {
        data ?: return
        val activity = data.activity
        if (activity.isFinishing) return
        val name = data.permission.substringAfterLast('.').lowercase().replace('_', ' ')
        val dialog = AlertDialog.Builder(activity)
            .setMessage(data.message ?: activity.getString(R.string.permission_dialog_message, name))
            .setPositiveButton(R.string.permission_dialog_settings) { _, _ ->
                listener?.onPositiveButtonClicked()
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNeutralButton(R.string.retry) { _, _ ->
                listener?.onRetryClicked()
                requestAgain(data.permissions)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onNegativeButtonClicked() }
            .setOnDismissListener { listener?.onDialogDismissed() }
            .create()
        dialog.show()
        listener?.onDialogShown()
    }
}
