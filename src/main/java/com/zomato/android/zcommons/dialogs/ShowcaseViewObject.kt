package com.zomato.android.zcommons.dialogs

import java.io.Serializable

/** What a showcase (a one-time highlight over a screen) says: its title and message. */
class ShowcaseViewObject @JvmOverloads constructor(
    val title: String? = null,
    val subtitle: String? = null
) : Serializable
