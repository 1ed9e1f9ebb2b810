package com.zomato.android.zcommons.baseinterface

/** The same sign-in registry as [BaseInterfaceManager], under the name some pages call. */
object BaseInterfaceHelper {

    @JvmStatic
    fun instance(): BaseInterfaceManager = BaseInterfaceManager.getInstance()
}
