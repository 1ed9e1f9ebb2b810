package com.calvizo.calvizoCommonsKit.base.data

/** A page's toolbar header: its title and up to three subtitle lines; a default one shows nothing. */
data class HeaderData(
    val title: String? = null,
    val subtitle: String? = null,
    val subtitle2: String? = null,
    val subtitle3: String? = null,
)
