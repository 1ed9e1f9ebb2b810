/*
 * Builds a UniversalAdapter from the snippets that HomeSnippetFactory.createSnippets returns for a
 * given interaction. It then creates and binds one row per item, without a RecyclerView. The
 * interaction is a java.lang.reflect.Proxy over BaseSnippetInteractionProvider; it records the
 * first argument of onMenuPromoClicked and returns null for every call. This shows exactly which
 * action a promo tap hands over.
 */
package com.library.zomato.ordering.home

import android.widget.FrameLayout
import android.widget.TextView
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV3Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeSnippetFactoryTest {

    @Test
    fun feedDrawsPromoRowsAndHandsTheirTapToTheInteraction() {
        val taps = ArrayList<Any?>()
        val interaction = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseSnippetInteractionProvider::class.java)) { _, method, args ->
            if (method.name == "onMenuPromoClicked") taps.add(args[0])
            null
        } as BaseSnippetInteractionProvider
        val adapter = UniversalAdapter(HomeSnippetFactory.createSnippets(interaction))
        val action = ActionItemData(actionType = "open_promo")
        adapter.setItems(listOf(MenuPromoV2Data(TextData("50% off"), clickAction = action), MenuPromoV3Data(TextData("Free delivery"))))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // getItemViewType selects each row's snippet, so the V2 and V3 promo data each get their
        // own view holder; the FrameLayout serves only as the parent view.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }

        assertEquals("50% off", (rows[0].itemView as TextView).text.toString())
        assertEquals("Free delivery", (rows[1].itemView as TextView).text.toString())
        rows[0].itemView.performClick()
        assertEquals(listOf(action), taps)
    }
}
