/*
 * Stacks a list that starts hidden above a button, and setExpanded keeps isExpanded and the list's
 * visibility in step; only code inside this class can change isExpanded.
 */
package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickDispatcher

/** The menu button of the dining pages: a tap expands it to show its list ([listView]). */
class MenuFabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val listView = LinearLayout(context).apply { orientation = VERTICAL; visibility = View.GONE }
    val button = TextView(context)

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
        addView(listView)
        addView(button)
        // Taps go through GenericFormClickDispatcher with this view and the id 27 rather than
        // toggling the list here.
        button.setOnClickListener(GenericFormClickDispatcher(this, 27))
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        listView.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
