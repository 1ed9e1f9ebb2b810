package com.calvizo.calvizoCommonsKit.utils.permissions

import androidx.fragment.app.Fragment

/**
 * Asks for a kind of permission on [fragment]'s behalf; the answer runs [onGranted] or [onDenied]
 * (the merged `androidx.camera.camera2.interop.c_2`, kind 1, takes the answer). Each kind of
 * permission names its type.
 */
abstract class BasePermissionRequester(
    val fragment: Fragment,
    val onGranted: () -> Unit,
    val onDenied: () -> Unit,
) {
    /** The kind of permission asked for (such as contacts). */
    abstract fun getPermissionType(): String
}
