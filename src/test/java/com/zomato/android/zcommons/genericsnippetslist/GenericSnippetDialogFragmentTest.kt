/*
 * Shows GenericSnippetDialogFragment built from GenericDialogData holding one CheckBoxModel, and
 * checks that the check box it draws carries the model's title. The main looper is idled so the
 * show transaction completes and the dialog has a view. The list is then measured and laid out by
 * hand, because Robolectric does not do so.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The snippet dialog, shown as the dining status page shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericSnippetDialogFragmentTest {

    @Test
    fun theDialogDrawsItsSnippets() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = GenericSnippetDialogFragment.newInstance(GenericDialogData(items = listOf(CheckBoxModel(title = TextData("Add cutlery")))), "DiningSdk")
        dialog.show(activity.supportFragmentManager, "ZPayDineoutStatusFragment")
        // show commits asynchronously. Idling the main looper runs the transaction, so requireView
        // returns the dialog's view instead of throwing.
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.requireView() as RecyclerView
        // An exact width and an at-most height let the list size itself to its content. Its first
        // child exists only after this measure and layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals("Add cutlery", (list.getChildAt(0) as CheckBox).text.toString())
    }
}
