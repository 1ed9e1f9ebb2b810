// Firestore's query target under its shrunk name (r): the Target stand-in.
package com.google.firebase.firestore.core

typealias r = Target
