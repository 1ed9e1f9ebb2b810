// Stands in for the Firestore instance under its shrunk name (f_2); Firestore is not served. The merged task
// continuation only hands it on, so it has no members.
package com.google.firebase.firestore

class f_2
