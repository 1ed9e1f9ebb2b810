// Stands in for AppCompat's per-app language setter under its shrunk name (l_2.z): the build keeps AppCompat 1.3.1,
// which predates per-app locales. It makes the first of the given locales the default; an empty list changes nothing.
package androidx.appcompat.app

import androidx.core.os.LocaleListCompat
import java.util.Locale

object l_2 {
    @JvmStatic
    fun z(locales: LocaleListCompat) {
        val first: Locale = locales.get(0) ?: return
        Locale.setDefault(first)
    }
}
