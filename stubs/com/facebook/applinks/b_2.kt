// Stands in for the Facebook SDK's app-link data under its shrunk name (b_2); its app-links library is not served.
// a is the link's target URI; a_2 is the handler that a deferred link is handed to once fetched (null: none).
package com.facebook.applinks

import android.net.Uri

class b_2(@JvmField val a: Uri?) {
    interface a_2 {
        fun a(linkData: b_2?)
    }
}
