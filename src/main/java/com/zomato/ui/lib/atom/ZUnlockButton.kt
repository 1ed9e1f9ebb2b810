package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton

/** A button that unlocks an offer or a plan; it is drawn as a [ZButton]. */
open class ZUnlockButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZButton(context, attrs)
