/*
 * A ZButton subclass with both inflation constructors and no behaviour of its own.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton

class CardButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZButton(context, attrs)
