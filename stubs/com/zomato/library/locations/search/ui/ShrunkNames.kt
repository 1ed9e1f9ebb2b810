// Stands in for library members under the shrunk names the location picker calls: FragmentManager.findFragmentByTag (E),
// and ConstraintSet.clone (f), clear (e) and applyTo (b).
package com.zomato.library.locations.search.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.E(tag: String): Fragment? = findFragmentByTag(tag)

fun ConstraintSet.f(layout: ConstraintLayout) = clone(layout)

fun ConstraintSet.e(viewId: Int, anchor: Int) = clear(viewId, anchor)

fun ConstraintSet.b(layout: ConstraintLayout) = applyTo(layout)
