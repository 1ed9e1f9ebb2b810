// Stands in for the shrunk member names of FragmentManager and FragmentTransaction that the login and faq listeners call.
package com.application.zomato.faq.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** FragmentManager.y: runs the pending transactions; [allowStateLoss] is the shrunk call's flag. */
fun FragmentManager.y(allowStateLoss: Boolean) {
    if (allowStateLoss || !isStateSaved) executePendingTransactions()
}

/** FragmentManager.F: runs what is still pending after [y]. */
fun FragmentManager.F() {
    executePendingTransactions()
}

/** FragmentTransaction.c: adds a fragment under a tag. */
fun FragmentTransaction.c(fragment: Fragment, tag: String?): FragmentTransaction = add(fragment, tag)

/** FragmentTransaction.o: commits, allowing state loss. */
fun FragmentTransaction.o(): Int = commitAllowingStateLoss()
