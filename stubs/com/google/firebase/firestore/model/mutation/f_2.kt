// Stands in for Firestore's mutation under its shrunk name (f_2): a the key of the document it changes.
package com.google.firebase.firestore.model.mutation

import com.google.firebase.firestore.model.h_2

open class f_2(@JvmField val a: h_2)
