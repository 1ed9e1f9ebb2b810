/*
 * Exercises the atomic UI kit: colour resolution in ViewUtils2, the server-driven text, icon, tag
 * and button views, the UniversalAdapter with its renderers and its load-more and footer hooks,
 * and the ActionSnippetHolder. Each view is built on the application context, fed data objects or
 * JSON parsed with Gson, and checked through its text, colour, size and visibility. The adapter
 * tests register only a RowRenderer for Row items, so any other item type has no renderer. Rows
 * become child views only after the RecyclerView is measured and laid out.
 */
package com.zomato.ui.atomiclib

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import android.graphics.drawable.GradientDrawable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.ActionSnippetHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindableViewHolder
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KitViewsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Resolves a colour resource to an ARGB int, to compare with what the views report.
     */
    private fun color(res: Int) = ContextCompat.getColor(context, res)

    @Test
    fun colorDataResolvesPaletteHexAndAlpha() {
        assertEquals(color(R.color.sushi_red_500), ViewUtils2.getColorFromData(context, ColorData("red", "500")))
        // White is expected to map to sushi_white whatever tint is given.
        assertEquals(color(R.color.sushi_white), ViewUtils2.getColorFromData(context, ColorData("white", "500")))
        // Half alpha on hex 112233: 0.5 of 255 is 127.5, and the expected top byte 0x80 (128)
        // shows the value is rounded up. toInt keeps the sign bit of the unsigned literal.
        assertEquals(0x80112233.toInt(), ViewUtils2.getColorFromData(context, ColorData(hex = "#112233", alpha = 0.5)))
        // An unknown palette name gives null rather than a default colour.
        assertNull(ViewUtils2.getColorFromData(context, ColorData("nosuchcolour", "500")))
    }

    @Test
    fun textViewShowsServerTextOrHides() {
        val view = ZTextView(context)
        view.setTextData(ZTextData.create(43, TextData("Hello", ColorData("blue", "500")), textColor = R.color.sushi_grey_700))
        assertEquals("Hello", view.text.toString())
        // The colour inside TextData wins over the textColor default passed to create.
        assertEquals(color(R.color.sushi_blue_500), view.currentTextColor)
        // textSize is a float in pixels, so it is compared with a small tolerance.
        assertEquals(context.resources.getDimension(R.dimen.sushi_textsize_200), view.textSize, 0.01f)

        // Without a colour in TextData, the textColor default is used.
        view.setTextData(ZTextData.create(22, TextData("Plain"), textColor = R.color.sushi_grey_700))
        assertEquals(color(R.color.sushi_grey_700), view.currentTextColor)

        // Null text data is expected to hide the view.
        view.setTextData(ZTextData.create(22, null as TextData?))
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun iconShowsItsGlyphInColourAndTagFillsItsBackground() {
        val icon = ZIconFontTextView(context)
        // The icon code is read as a hex code point, so "e900" is expected to become the single
        // character U+E900.
        ViewUtils2.setIconData(icon, IconData(code = "e900", color = ColorData("red", "500")))
        assertEquals("\ue900", icon.text.toString())
        assertEquals(color(R.color.sushi_red_500), icon.currentTextColor)
        // A code that is not hex hides the icon instead of showing text.
        ViewUtils2.setIconData(icon, IconData(code = "not hex"))
        assertEquals(View.GONE, icon.visibility)

        val tag = ZTag(context)
        tag.setTagData(TagData(tagText = TextData("New"), tagColorData = ColorData("green", "500")))
        assertEquals("New", tag.text.toString())
        assertEquals(color(R.color.sushi_white), tag.currentTextColor)
        // The tag text is white on a GradientDrawable filled with the tag colour; when no colour
        // is given, the fill is grey 500.
        assertEquals(color(R.color.sushi_green_500), (tag.background as GradientDrawable).color?.defaultColor)
        tag.setTagData(TagData(tagText = TextData("Plain")))
        assertEquals(color(R.color.sushi_grey_500), (tag.background as GradientDrawable).color?.defaultColor)
    }

    @Test
    fun buttonTakesServerDataAndParsesFromJson() {
        val json = """{"text":"Add","type":"outline","size":"large","alignment":"center","is_action_disabled":1,
            "click_action":{"type":"deeplink","data":{"url":"app://menu"}}}"""
        // The click action type "deeplink" is expected to make Gson build a DeeplinkActionData for
        // the action data, and is_action_disabled 1 to disable the button.
        val data = Gson().fromJson(json, ButtonData::class.java)
        assertEquals("deeplink", data.clickAction?.actionType)
        assertEquals("app://menu", (data.clickAction?.actionData as com.zomato.ui.lib.data.action.DeeplinkActionData).url)
        assertEquals(ButtonAlignment.CENTER, data.buttonAlignment)

        val button = ZButton(context)
        button.setButtonData(data)
        assertEquals("Add", button.text.toString())
        assertEquals(ZButton.TYPE_OUTLINE, button.buttonType)
        assertEquals(ZButton.DIMENSION_LARGE, button.buttonDimension)
        assertFalse(button.isEnabled)

        // Null button data hides the button.
        button.setButtonData(null)
        assertEquals(View.GONE, button.visibility)
    }

    private data class Row(val title: String) : UniversalRvData
    private data class Other(val n: Int) : UniversalRvData

    private class RowView(context: Context) : ZTextView(context), RecyclerBindable<Row> {
        /**
         * Binds a Row by copying its title into the text; a null row clears the text.
         */
        override fun setData(data: Row?) {
            text = data?.title
        }
    }

    private class RowRenderer : BaseViewRenderer<Row>(Row::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = RowView(parent.context)
            // The same view is passed as both item view and bindable, so binding sets that view's
            // own text.
            return BindableViewHolder(view, view)
        }
    }

    @Test
    fun universalAdapterRendersItemsThroughTheirRenderers() {
        val adapter = UniversalAdapter(listOf(RowRenderer()))
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.setItems(listOf(Row("one"), Row("two")))
        // Inserting at index 1 places the new row between the two rows set earlier.
        adapter.addItems(1, listOf(Row("between")))
        // Without measure and layout, the RecyclerView creates no children, so there would be
        // nothing to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        assertEquals(listOf("one", "between", "two"), (0 until list.childCount).map { (list.getChildAt(it) as ZTextView).text.toString() })

        adapter.removeItem(0)
        assertEquals(Row("between"), adapter.getItem(0))
        // Index 5 lies past the two remaining items and is expected to give null rather than
        // throw.
        assertNull(adapter.getItem(5))
        // Other is added straight to items and has no renderer, so asking for its view type is
        // expected to fail.
        adapter.items.add(Other(1))
        val failure = runCatching { adapter.getItemViewType(adapter.itemCount - 1) }.exceptionOrNull()
        assertNotNull(failure)
    }

    /**
     * Marker footer item, counted by identity in the footer check.
     */
    private object End : com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer.FooterData

    @Test
    fun nearTheEndTheAdapterAsksOnceForMoreAndAppendsOneFooter() {
        val adapter = UniversalAdapter(listOf(RowRenderer()))
        var asked = 0
        adapter.setLoadMoreProvider(object : UniversalAdapter.LoadMoreCallback {
            override fun hasMoreData() = true
            override fun onLoadMore(data: Any?) { asked++ }
        })
        adapter.setItems((1..10).map { Row("$it") })
        // With ten rows, position 2 asks for nothing. Position 7 asks once, and position 8 does
        // not ask again while the request state stays STARTED.
        adapter.checkLoadMore(2)
        assertEquals(0, asked)
        adapter.checkLoadMore(7)
        adapter.checkLoadMore(8)
        assertEquals(1, asked)
        assertEquals(UniversalAdapter.LoadMoreRequestState.STARTED, adapter.loadMoreRequestState)

        adapter.setLoadMoreProvider(null)
        adapter.setFooterProvider(object : UniversalAdapter.FooterProvider {
            override fun shouldShowFooter() = true
            override fun getFooterData() = End
        })
        // Two checks at the last position, with the footer provider set, are expected to add
        // exactly one footer.
        adapter.checkLoadMore(9)
        adapter.checkLoadMore(9)
        assertEquals(1, adapter.items.count { it === End })
    }

    @Test
    fun actionSnippetHolderFindsItsViewsAndDrawsABorder() {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_action_snippet, FrameLayout(context), false)
        // The holder is built with a null second argument and is expected to find all three views
        // and give the root a background.
        val holder = ActionSnippetHolder(root, null)
        assertNotNull(holder.title)
        assertNotNull(holder.rightActionButton)
        assertNotNull(holder.image)
        assertNotNull(root.background)
    }
}
