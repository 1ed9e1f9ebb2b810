// Stands in for Firestore's document under its shrunk name (g_2): a MutableDocument is the only kind here.
package com.google.firebase.firestore.model

typealias g_2 = MutableDocument
