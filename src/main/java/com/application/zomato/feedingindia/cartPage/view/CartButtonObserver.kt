/*
 * Observes LiveData values for a FeedingIndiaCartFragment and, depending on kind, either shows or
 * hides its cart button container or starts an activity for a result. Both paths act only while
 * the fragment is added and its activity is neither finishing nor destroyed.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer

class CartButtonObserver(
    private val fragment: FeedingIndiaCartFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Boolean, so the value is cast without a null check.
                val it = newValue as Boolean
                val f = if (fragment.isAdded) fragment else null
                if (f != null) {
                    val activity = f.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // False uses GONE, so the container also gives up its layout space; true
                        // makes it visible again.
                        if (!it) {
                            fragment.cartButtonContainer.visibility = View.GONE
                        } else {
                            fragment.cartButtonContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                // The pair carries the Intent and the request code. A null pair is ignored. The
                // Number is narrowed with toInt, so 1001L becomes request code 1001.
                val it = newValue as Pair<Intent, Number>?
                if (it != null) {
                    val f = if (fragment.isAdded) fragment else null
                    if (f != null) {
                        val activity = f.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            f.startActivityForResult(it.first, it.second.toInt())
                        }
                    }
                }
            }
        }
    }
}
