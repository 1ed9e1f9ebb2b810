/*
 * Opens the see-more page with no extras and checks that the toolbar's back arrow finishes it.
 */
package com.application.zomato.newRestaurant.view

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu's "see more" page: its toolbar's back arrow closes it (through DispatchingClickListener case 3). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuSeeMoreActivityTest {

    @Test
    fun theBackArrowClosesThePage() {
        val page = Robolectric.buildActivity(MenuSeeMoreActivity::class.java).setup().get()
        // The toolbar is taken by position: the first child of the content's first child. The cast
        // fails if the layout nests it elsewhere.
        val toolbar = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as Toolbar
        // single() requires the toolbar to hold exactly one ImageButton, the navigation arrow.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()

        back.performClick()
        assertTrue(page.isFinishing)
    }
}
