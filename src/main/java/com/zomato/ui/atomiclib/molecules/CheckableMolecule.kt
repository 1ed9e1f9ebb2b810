package com.zomato.ui.atomiclib.molecules

import android.widget.Checkable

/** A molecule built around one checkable view, which a tap on the molecule checks. */
interface CheckableMolecule {
    val checkableView: Checkable
}
