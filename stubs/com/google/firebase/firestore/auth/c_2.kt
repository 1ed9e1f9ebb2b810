// Stands in for Firestore's signed-in user under its shrunk name (c_2); Firestore is not served. A user
// listener (util/f_2) is handed one.
package com.google.firebase.firestore.auth

class c_2
