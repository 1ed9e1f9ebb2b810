/*
 * Inflates two layouts with no parent and checks that the binding classes pick out the expected
 * views by id. One binding is built from a single root view, the other from an array of root
 * views.
 */
package com.zomato.ui.lib

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import com.application.zomato.R
import com.zomato.ui.lib.databinding.CardImageBinding
import com.zomato.ui.lib.databinding.ExpandableCardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    private fun inflate(layout: Int): View =
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false)

    @Test
    fun expandableCardBindsItsViewsById() {
        val root = inflate(R.layout.item_accordion_type_2)

        // Binding over the inflated root must leave the root's tag null, as the last check shows.
        val binding = ExpandableCardBinding(null, root)

        assertSame(root, binding.container)
        assertSame(root.findViewById<View>(R.id.ivLogo), binding.image)
        assertSame(root.findViewById<View>(R.id.ivExpandCollapse), binding.icon)
        assertSame(root.findViewById<View>(R.id.tvTitle), binding.title)
        assertSame(root.findViewById<View>(R.id.bottom_button), binding.bottomButton)
        assertEquals(null, root.tag)
    }

    @Test
    fun cardImageBindsTaggedTitle() {
        val root = inflate(R.layout.layout_image_text_snippet_type_2)

        // The array form takes its roots as an array. Here the single root is itself the card, and
        // the title's tag must stay null.
        val binding = CardImageBinding(null, arrayOf(root))

        assertSame(root, binding.card)
        assertSame(root.findViewById<View>(R.id.image), binding.image)
        assertEquals(null, binding.title.tag)
    }
}
