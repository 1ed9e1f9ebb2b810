// Stands in for the card SDK's screen helper, which no registry serves; its callers don't show what b does to the screen, so it does nothing.
package com.pinelabs.pineperks.utils;

import android.content.Context;

public class ScreenUtility {

    public static void b(ScreenUtility utility, Context context) {
    }
}
