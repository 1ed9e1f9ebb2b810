/*
 * Creates a DineInvoiceDetailsView through DineInvoiceDetailsVR's createViewHolder, binds
 * ZDineInvoiceDetailsData to it, and checks the bound texts and the right button's click path to
 * the Interaction given to the renderer.
 */
package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A dine bill's invoice row, drawn by its renderer: its texts, and its right button handing its action to the row's interaction. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DineInvoiceDetailsViewTest {

    @Test
    fun theRowShowsItsTextsAndItsButtonHandsOnItsActionAndANullRowKeepsTheShownOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Collects every action the row hands on, so the count shows that one click gives exactly
        // one call.
        val handed = ArrayList<ActionItemData?>()
        val interaction = object : DineInvoiceDetailsView.Interaction {
            override fun onAction(actionData: ActionItemData?) { handed.add(actionData) }
        }
        // The view holder is created under a bare FrameLayout parent, and its itemView is the row
        // itself.
        val view = DineInvoiceDetailsVR(interaction).createViewHolder(FrameLayout(activity)).itemView as DineInvoiceDetailsView
        val open = ActionItemData("open_invoice", null)
        view.setData(ZDineInvoiceDetailsData(TextData("Invoice"), TextData("Table 7"), ButtonData().apply { text = "View"; clickAction = open }))

        // The title, the subtitle and the button text each come from their own field of the data.
        assertEquals(listOf("Invoice", "Table 7", "View"), listOf(view.titleTv.text, view.subtitleTv.text, view.rightButton.text).map { it.toString() })
        assertEquals(View.VISIBLE, view.rightButton.visibility)
        view.rightButton.performClick()
        assertEquals(1, handed.size)
        // assertSame checks that the very clickAction object set on the button is handed on.
        assertSame(open, handed[0])

        // Binding null leaves the earlier texts in place instead of clearing them.
        view.setData(null)
        assertEquals("Invoice", view.titleTv.text.toString())
    }
}
