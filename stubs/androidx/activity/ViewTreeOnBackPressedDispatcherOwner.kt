// Stands in for AndroidX's ViewTreeOnBackPressedDispatcherOwner (activity 1.5; the build's activity 1.2.4 lacks it): set keeps a view tree's back-press dispatcher owner for its root view.
package androidx.activity

import android.view.View
import java.util.WeakHashMap

object ViewTreeOnBackPressedDispatcherOwner {
    private val owners = WeakHashMap<View, OnBackPressedDispatcherOwner>()

    @JvmStatic
    fun set(view: View, owner: OnBackPressedDispatcherOwner) {
        owners[view] = owner
    }
}
