package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import java.io.Serializable

/** The bar's hint from the server's placeholder ([TextData]) or the app's own text. */
fun VSearchBar.setHint(hint: Serializable?) {
    setHint(if (hint is TextData) hint.text else hint as? CharSequence)
}
