// Stands in for the shrunk member name of FragmentManager that the login and faq listeners call.
package com.application.zomato.faq.views

import androidx.fragment.app.FragmentManager

/** FragmentManager.y: runs the pending transactions; [allowStateLoss] is the shrunk call's flag. */
fun FragmentManager.y(allowStateLoss: Boolean) {
    if (allowStateLoss || !isStateSaved) executePendingTransactions()
}
