package com.zomato.android.zcommons.permissions

import android.app.Activity

/** A denied [permission] to explain in a dialog over [activity]. */
class PermissionDialogData(val permission: String, val activity: Activity)
