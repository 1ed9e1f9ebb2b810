// Stands in for Play Core's shrunk in-app update result launcher (appupdate.a_2); no update service runs here.
package com.google.android.play.core.appupdate

interface a_2
