/*
 * Holds an ActivityManager reference that may be null, with no other behavior.
 */
package com.library.zomato.ordering.smartmenu.helpers

import android.app.ActivityManager

class ActivityManagerHolder(val activityManager: ActivityManager?)
