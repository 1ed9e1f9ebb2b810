package com.library.zomato.ordering.offerwall.view

import java.util.Locale

/**
 * Upper case in the default locale, under the old stdlib name that this package's lines call:
 * Kotlin 2 no longer compiles the stdlib's own `toUpperCase()`.
 */
internal fun String.toUpperCase(): String = uppercase(Locale.getDefault())
