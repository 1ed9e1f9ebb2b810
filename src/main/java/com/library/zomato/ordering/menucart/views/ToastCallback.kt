/*
 * A function object that shows each emitted string as a toast on the fragment.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

internal class ToastCallback(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.showToast(it)
    }

}
