/*
 * Forwards a received Uri to the fragment's cart state holder for handling.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri

class UriAction(private val fragment: BaseCartFragment) : Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
        fragment.cartStateHolder.onUri(it)
    }
}
