// Stands in for the shrunk member names of AndroidX, Material and Firebase classes that the jumbo2 posted actions call.
package com.library.zomato.jumbo2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage

/** FragmentTransaction.j: removes [fragment]. */
fun androidx.fragment.app.FragmentTransaction.j(fragment: androidx.fragment.app.Fragment) = remove(fragment)

/** FragmentTransaction.o: commits, allowing the loss of saved state. */
fun androidx.fragment.app.FragmentTransaction.o(): Int = commitAllowingStateLoss()

/** LayoutManager.C: the view at an adapter position, or null. */
fun androidx.recyclerview.widget.RecyclerView.LayoutManager.C(position: Int): android.view.View? = findViewByPosition(position)

/** BottomSheetBehavior.Q: sets the sheet's state. */
fun BottomSheetBehavior<*>.Q(state: Int) = setState(state)

/** BottomSheetBehavior.P: sets the peek height. */
fun BottomSheetBehavior<*>.P(height: Int) = setPeekHeight(height)

/** BottomSheetBehavior.H: whether a hide skips the collapsed state. */
var BottomSheetBehavior<*>.H: Boolean
    get() = skipCollapsed
    set(value) {
        skipCollapsed = value
    }

/** RemoteMessage.b2: the message's data payload. */
fun RemoteMessage.b2(): Map<String, String> = data
