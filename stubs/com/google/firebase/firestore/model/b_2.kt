// Stands in for Firestore's index offset value under its shrunk name (b_2): read time, document key, largest batch id.
package com.google.firebase.firestore.model

class b_2(readTime: Long, key: h_2, largestBatchId: Int) : FieldIndex.IndexOffset(readTime, key, largestBatchId)
