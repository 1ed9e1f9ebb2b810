package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData

/** Data with subtitles laid side by side. */
interface HorizontalSubtitlesProvider {
    val horizontalSubtitles: List<TextData>?
}
