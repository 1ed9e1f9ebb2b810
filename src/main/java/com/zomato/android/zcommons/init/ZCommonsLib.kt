package com.zomato.android.zcommons.init

/** The commons kit's set-up under the name some screens read it by: the app's configuration, none before [ZCommonsInit.init]. */
object ZCommonsLib {
    @JvmStatic
    val communicator: CommonsAppConfig?
        get() = if (ZCommonsInit.isInitialised()) ZCommonsInit.communicator else null
}
