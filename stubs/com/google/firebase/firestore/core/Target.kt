// Stands in for Firestore's query target: the local store keys its target ids by it.
package com.google.firebase.firestore.core

class Target
