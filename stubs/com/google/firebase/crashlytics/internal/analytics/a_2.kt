// Stands in for Crashlytics' analytics-event receiver under its shrunk name (a_2): b takes an
// event's parameters.
package com.google.firebase.crashlytics.internal.analytics

import android.os.Bundle

interface a_2 {
    fun b(bundle: Bundle?)
}
