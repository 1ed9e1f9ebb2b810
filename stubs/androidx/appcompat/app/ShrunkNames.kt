// Stands in for AppCompat's dialogs under their shrunk names: g_2 AlertDialog, b0 AppCompatDialog.
package androidx.appcompat.app

typealias g_2 = AlertDialog

typealias b0 = AppCompatDialog
