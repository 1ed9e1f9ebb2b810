// Stands in for Firestore's view change under its shrunk name (z; Firestore is not served): the new snapshot [a]
// (null when nothing a listener sees changed) and the limbo document keys the view waits on ([b]).
package com.google.firebase.firestore.core

import com.google.firebase.firestore.model.h_2

class z(@JvmField val a: ViewSnapshot?, @JvmField val b: List<h_2>)
