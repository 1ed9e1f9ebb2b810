/*
 * Walks the new characters by code point and drops other-symbol characters, lone surrogates and a
 * listed set of code points and ranges.
 */
package com.zomato.ui.atomiclib.utils

import android.text.InputFilter
import android.text.Spanned

/** Keeps emoji (and other pictographs and their joiners) out of a text field. */
class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        var removed = false
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            val type = Character.getType(cp)
            // codePointAt joins a valid pair into one code point, so SURROGATE matches only an
            // unpaired half.
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt() ||
                cp == 0x200D || cp in 0xFE00..0xFE0F || cp in 0x1F3FB..0x1F3FF
            ) {
                removed = true
            } else {
                kept.appendCodePoint(cp)
            }
            i += Character.charCount(cp)
        }
        // Null accepts the input unchanged; otherwise the kept text replaces it. For example,
        // typing a grinning-face emoji between a and b yields ab.
        return if (removed) kept else null
    }
}
