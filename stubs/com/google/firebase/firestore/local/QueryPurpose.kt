// Stands in for Firestore's reason a target is listened to.
package com.google.firebase.firestore.local

enum class QueryPurpose { LISTEN }
