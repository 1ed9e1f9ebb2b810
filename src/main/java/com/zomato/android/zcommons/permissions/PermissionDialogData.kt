package com.zomato.android.zcommons.permissions

import android.app.Activity

/** A denied [permission] to explain in a dialog over [activity]. */
class PermissionDialogData(val permission: String, val activity: Activity) {
    /** Every permission the dialog asks for again; the first is [permission]. */
    var permissions: Array<String> = arrayOf(permission)
        private set

    /** The dialog's own message, in place of the one that names [permission]. */
    var message: String? = null
        private set

    constructor(permissions: Array<String>, activity: Activity, message: String?) : this(permissions.firstOrNull().orEmpty(), activity) {
        this.permissions = permissions
        this.message = message
    }
}
