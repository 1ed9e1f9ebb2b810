// Stands in for Crashlytics' deferred analytics proxy under its shrunk name (a_2): events go on to
// its current receiver (a).
package com.google.firebase.crashlytics

class a_2(@JvmField var a: com.google.firebase.crashlytics.internal.analytics.a_2)
