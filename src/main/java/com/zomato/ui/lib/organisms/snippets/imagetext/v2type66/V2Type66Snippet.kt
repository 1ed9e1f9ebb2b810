/*
 * Declares the view for the v2 type 66 snippet: a bare FrameLayout with no state or behaviour of
 * its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class V2Type66Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
