// Stands in for Firestore's query target: the local store keys its target ids by it; one query has one target.
package com.google.firebase.firestore.core

data class Target(@JvmField val query: Query)
