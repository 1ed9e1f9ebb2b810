package com.zomato.android.zcommons.permissions

/** What the user did with the permission dialog. */
interface PermissionDialogListener {
    /** Settings was tapped (the app's settings page opens). */
    fun onPositiveButtonClicked()

    fun onDialogDismissed()

    /** Retry was tapped (the permission is asked for again). */
    fun onRetryClicked()

    fun onNegativeButtonClicked()

    fun onDialogShown()
}
