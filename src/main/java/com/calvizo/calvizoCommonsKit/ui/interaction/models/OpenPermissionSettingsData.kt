package com.calvizo.calvizoCommonsKit.ui.interaction.models

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The action that opens the app's page in the system settings, where a refused permission can be granted. */
class OpenPermissionSettingsData {

    fun open(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
