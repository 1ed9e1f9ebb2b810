// Stands in for Firestore's patch mutation under its shrunk name (k_2): it changes fields of the document at its key.
package com.google.firebase.firestore.model.mutation

import com.google.firebase.firestore.model.h_2

class k_2(key: h_2) : f_2(key)
