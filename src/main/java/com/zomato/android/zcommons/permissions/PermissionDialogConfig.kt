package com.zomato.android.zcommons.permissions

/** The booking summary names the denied-permission dialog's data by this name. */
typealias PermissionDialogConfig = PermissionDialogData
