package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.MultiTypeClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * The order-tracking kit's type-2 row: its title, and a button (the data's left button) whose tap
 * goes to [listener].
 */
class CrystalSnippetType2ViewHolder(
    private val root: LinearLayout,
    val listener: Listener?
) : RecyclerView.ViewHolder(root) {

    /** Told of taps on the row's buttons and image. */
    interface Listener {
        fun onCrystalSnippetType2FirstButtonClicked(payload: CrystalSnippetDataType2?)
        fun onCrystalSnippetType2SecondButtonClicked(payload: CrystalSnippetDataType2?)
        fun onLeftImageClicked(payload: CrystalSnippetDataType2?)
    }

    /** The same listener, under the name the cart's popup reads. */
    val interaction: Listener? get() = listener

    private val title = ZTextView(root.context)
    private val firstButton = ZButton(root.context)

    init {
        root.orientation = LinearLayout.VERTICAL
        root.addView(title)
        root.addView(firstButton)
    }

    fun bind(data: CrystalSnippetDataType2) {
        title.text = data.title?.text
        val button = data.leftButton
        firstButton.visibility = if (button == null) View.GONE else View.VISIBLE
        firstButton.text = button?.text
        firstButton.setOnClickListener(button?.let { MultiTypeClickListener(this, 1, data, it) })
    }
}
