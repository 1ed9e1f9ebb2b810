package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.loginConsent.TaggedClickListener

/** The strip that offers the user's credits for the order: a tap anywhere on it ticks or unticks its box. */
class CreditsStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The strip's views. */
    class Binding(val checkbox: CheckBox, val title: TextView)

    val binding = Binding(CheckBox(context), TextView(context))

    init {
        orientation = HORIZONTAL
        addView(binding.checkbox)
        addView(binding.title)
        setOnClickListener(TaggedClickListener(this, 12))
    }
}
