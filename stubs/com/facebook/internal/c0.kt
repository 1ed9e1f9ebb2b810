// Stands in for the Facebook SDK's web dialog under its shrunk name c0: the served SDK's WebDialog,
// whose close button cancels it.
package com.facebook.internal

typealias c0 = WebDialog
