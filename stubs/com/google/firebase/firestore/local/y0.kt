// Stands in for Firestore's SQLite schema under its shrunk name (y0; Firestore is not served): the database ([a])
// that its migrations write to.
package com.google.firebase.firestore.local

import android.database.sqlite.SQLiteDatabase

class y0(@JvmField val a: SQLiteDatabase)
