// Stands in for Firestore's target id generator under its shrunk name (s): a is the next id to hand out.
package com.google.firebase.firestore.core

class s(@JvmField var a: Int)
