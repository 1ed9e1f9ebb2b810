/*
 * Starts the pair's Intent for a result with the pair's Int as request code, through the host
 * activity.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent

class ActivityResultHandler(private val fragment: BaseCartFragment) : (Pair<Intent, Int>) -> Unit {
    override fun invoke(pair: Pair<Intent, Int>) {
        fragment.hostActivity?.startActivityForResult(pair.first, pair.second)
    }

}
