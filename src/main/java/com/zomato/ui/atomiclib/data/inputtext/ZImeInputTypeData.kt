package com.zomato.ui.atomiclib.data.inputtext

import android.view.inputmethod.EditorInfo

/** The keyboard's action key a text field asks for, by the name the server gives it. */
enum class ZImeInputTypeData(val imeOption: Int, val action: String) {
    IME_ACTION_DONE(EditorInfo.IME_ACTION_DONE, "done"),
    IME_ACTION_NEXT(EditorInfo.IME_ACTION_NEXT, "next"),
    IME_ACTION_SEARCH(EditorInfo.IME_ACTION_SEARCH, "search"),
    IME_ACTION_GO(EditorInfo.IME_ACTION_GO, "go"),
    IME_ACTION_SEND(EditorInfo.IME_ACTION_SEND, "send");

    companion object {
        /** The key named [action] (any case); null for none or an unknown name. */
        @JvmStatic
        fun fromImeAction(action: String?): ZImeInputTypeData? =
            values().firstOrNull { it.action.equals(action, ignoreCase = true) }
    }
}
