/*
 * Binds a series of snippet views with hand-built data and checks their text, their visibility and
 * the callbacks they fire on taps. Each test builds a view on the application context with a
 * recording listener and calls setData or the view's own bind method. Some tests bind more than
 * once to check rebinding. The test then taps the view or its buttons and compares what was
 * recorded. The type 12 test goes through UniversalAdapter and its view renderer instead, and
 * waits on a download that really fails.
 */
package com.zomato.ui.lib

import android.app.Application
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.BottomMessageContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6Listener
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionHandler
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2Interaction
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnippetCardsTest {

    /**
     * A getter, so each use reads the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun type29ButtonHandsItsRowToTheUpdateActionInsideAnApiCall() {
        val clicked = ArrayList<ButtonData?>()
        val view = ImageTextSnippetType29View(context, interaction = object : ImageTextSnippetType29View.Interaction {
            override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) { clicked.add(buttonData) }
            override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {}
        })
        // The button's click action is an api_call whose success action is update_snippet,
        // carrying this UpdateSnippetActionData, which starts with no row.
        val update = UpdateSnippetActionData()
        val button = ButtonData().apply {
            clickAction = ActionItemData("api_call", ApiCallActionData(successAction = ActionItemData("update_snippet", update)))
        }
        // rvItemData is set to a separate empty V3ImageTextSnippetDataType29, so the identity
        // check below can tell it apart from the bound data.
        val data = V3ImageTextSnippetDataType29(
            topContainer = V3ImageTextSnippetDataType29.TopContainer(titleData = TextData("Rate your order")),
            bottomContainer = V3ImageTextSnippetDataType29.BottomContainer(button = button),
        ).apply { rvItemData = V3ImageTextSnippetDataType29() }
        view.setData(data)

        view.findViewById<ZButton>(R.id.button1).performClick()

        assertEquals(listOf(button), clicked)
        // The tap is expected to put the snippet's own rvItemData, by identity, into the nested
        // update action.
        assertSame(data.rvItemData, update.rvItemData)
        // The view is expected to set the button's type to outline when it binds.
        assertEquals("outline", button.type)
        assertEquals("Rate your order", view.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, for the line cut
    fun type37CutsALongSubtitleWithAReadMoreTailAndReportsTaps() {
        val taps = ArrayList<String>()
        val view = V2ImageTextSnippetType37View(context, interaction = object : V2ImageTextSnippetInteraction {
            override fun onSnippetClicked(clickAction: ActionItemData?, isBound: Boolean) { taps.add("row ${clickAction?.actionType} $isBound") }
            override fun onSnippetVisibleElementClicked(clickAction: ActionItemData, view: View, actionType: String?) { taps.add("button $actionType") }
            override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) {}
        })
        // Two hundred repeats of "word " make a 1000-character text, far more than two lines at
        // the view's width, so the text must be cut.
        val subtitle = V2ImageTextSnippetDataType37.SubtitleData().apply {
            text = "word ".repeat(200)
            maxTruncationLineLimit = 2
        }
        view.setData(V2ImageTextSnippetDataType37(
            snippetData = ActionItemData("open_menu"),
            titleData = TextData("Menu"),
            subtitleData = subtitle,
            rightButton = ButtonData().apply { text = "Add"; clickAction = ActionItemData("add_item") },
        ))

        val shown = view.findViewById<TextView>(R.id.subtitle).text.toString()
        // The shown text must end with the ellipsis and the read more tail, and be shorter than
        // the full 1000 characters. shown doubles as the failure message.
        assertTrue(shown, shown.endsWith("… read more") && shown.length < subtitle.text!!.length)
        view.performClick()
        view.findViewById<ZButton>(R.id.rightButton).performClick()
        // The row tap reports the snippet action with isBound true. The right button reports
        // through onSnippetVisibleElementClicked with its add_item action type, not through the
        // right button callback.
        assertEquals(listOf("row open_menu true", "button add_item"), taps)
    }

    @Test
    fun crystalType6ShowsItsMessageBoxAndReportsImpressionOnceAndTaps() {
        val events = ArrayList<String>()
        val listener = object : CrystalSnippetType6Listener {
            // Only onClickAction and onSnippetImpression record anything; the other callbacks go
            // unused here.
            override fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) {}
            override fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?) {}
            override fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) {}
            override fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) { events.add("click ${clickAction.actionType}") }
            override fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) {}
            override fun onSnippetImpression(impressionAction: ActionItemData) { events.add("impression") }
        }
        val view = CrystalSnippetType6View(context, interaction = listener)
        val data = CrystalSnippetDataType6(
            title = TextData("Order picked up"),
            rightTag = TagData(tagText = TextData("On time")),
            clickAction = ActionItemData("track_order"),
            bottomMessageContainer = BottomMessageContainer(title = TextData("Rider is 2 km away")),
            impressionAction = ActionItemData("seen"),
        )
        // Bound twice, with isTracked set to true in between. A single impression in events shows
        // the second bind did not report again.
        view.setData(data)
        data.isTracked = true
        view.setData(data)
        view.performClick()

        assertEquals(View.VISIBLE, view.bottomContainer.visibility)
        assertEquals("Rider is 2 km away", view.bottomContainerText.text.toString())
        assertEquals("On time", view.rightTag.text.toString())
        assertEquals(listOf("impression", "click track_order"), events)

        // A bind with only a title hides the bottom message box and the right tag left over from
        // the earlier data.
        view.setData(CrystalSnippetDataType6(title = TextData("Delivered")))
        assertEquals(View.GONE, view.bottomContainer.visibility)
        assertEquals(View.GONE, view.rightTag.visibility)
    }

    @Test
    fun resCardV2Type3BindsTheCardAndSendsItsTapWithBothActions() {
        val taps = ArrayList<Any?>()
        val view = ResCardV2Type3View(context)
        view.setHelperInteraction(object : RestaurantInteractionHandler {
            override fun onRestaurantClick(data: Any?, clickAction: ActionItemData?, secondaryClickAction: Any?) {
                taps.add(data); taps.add(clickAction?.actionType); taps.add(secondaryClickAction)
            }
        })
        val data = V2RestaurantCardDataType3(
            title = TextData("Pizza Place"),
            topContainer = TopContainer(titleData = TextData("Promoted"), transparency = 0.25f),
            clickAction = ActionItemData("open_restaurant"),
        )
        // setBaseData is this card's bind call, and the tap handler is set through
        // setHelperInteraction rather than the constructor.
        view.setBaseData(data)
        view.performClick()

        assertEquals("Pizza Place", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.top_container).visibility)
        // A transparency of 0.25 shows as alpha 0.75, that is, 1 minus the transparency.
        assertEquals(0.75f, view.findViewById<View>(R.id.top_container).alpha, 0.001f)
        // The tap passes the bound data, its click action's type and a null secondary action,
        // since the data gives none.
        assertEquals(listOf<Any?>(data, "open_restaurant", null), taps)

        // The progress bar is shown by a direct call, apart from any data.
        view.updateProgressVisibility(true)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.v2_3_progress_bar).visibility)
    }

    @Test
    fun type11TicketShowsItsTagButtonAndReportsTheLatestData() {
        val taps = ArrayList<ImageTextSnippetDataType11?>()
        val view = ImageTextSnippetType11View(context, interaction = object : ImageTextSnippetType11Interaction {
            override fun onImageTextSnippetType11Clicked(data: ImageTextSnippetDataType11?) { taps.add(data) }
        })
        // The tag button's text comes from its tagText and is shown in the button view.
        val first = ImageTextSnippetDataType11(title = TextData("Flat 50% off"), tagButton = TagData(tagText = TextData("Apply"), tagColorData = ColorData("red", "500")))
        view.setData(first)
        // A null bind leaves the view showing the first data, and the later tap still reports that
        // first data.
        view.setData(null)
        view.performClick()
        assertEquals("Flat 50% off", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Apply", view.findViewById<TextView>(R.id.button).text.toString())
        assertEquals(listOf(first), taps)
    }

    @Test
    fun type12FallsBackToItsImageWhenTheAnimationFailsToLoad() {
        val clicked = ArrayList<ImageTextSnippetDataType12>()
        val adapter = UniversalAdapter(listOf(ImageTextViewRendererType12(object : ImageTextSnippetType12View.ImageTextSnippetType12Interaction {
            override fun onSnippetClicked(data: ImageTextSnippetDataType12) { clicked.add(data) }
        })))
        // Nothing listens on this port, so the animation's download fails.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        val data = ImageTextSnippetDataType12(
            titleData = TextData("Dessert week"),
            image = ImageData(url = "http://127.0.0.1:$closedPort/cake.png", animationData = AnimationData(url = "http://127.0.0.1:$closedPort/cake.json")),
        )
        adapter.setItems(listOf(data))
        // The holder is made and bound by hand through the adapter, using a FrameLayout as parent
        // and the view type the adapter gives for its one item.
        val holder = adapter.createViewHolder(android.widget.FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        val view = holder.itemView as ImageTextSnippetType12View
        // Right after binding, the animation view is shown and the still image is hidden.
        assertEquals(View.VISIBLE, view.holder.animationView.visibility)
        assertEquals(View.GONE, view.holder.image.visibility)

        // Waits for the failed animation load to switch the still image on. After that, the
        // animation view must be hidden.
        testsupport.waitFor { view.holder.image.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view.holder.image.visibility)
        assertEquals(View.GONE, view.holder.animationView.visibility)
        view.performClick()
        assertEquals(listOf(data), clicked)
    }

    @Test
    fun timelineType3RebuildsItsStepsOnEachBindAndReportsItsButton() {
        val buttons = ArrayList<ButtonData>()
        val view = TimelineType3View(context, listener = object : TimelineType3View.TimelineType3Listener {
            override fun onTimelineType3Clicked(data: TimelineDataType3) {}
            override fun onTimelineType3RightButtonClicked(buttonData: ButtonData) { buttons.add(buttonData) }
        })
        val button = ButtonData().apply { text = "Details" }
        val data = TimelineDataType3(
            title = TextData("Your order"),
            rightButton = button,
            timelineDataList = listOf(TimelineData(TimelineData.AnchorConfig(TextData("1"))), TimelineData()),
            topRadius = null, bottomRadius = null, bgColor = null,
        )
        // Bound twice with two steps. Two children rather than four shows that the step list is
        // cleared on each bind.
        view.setData(data)
        view.setData(data)
        assertEquals(2, view.timelineListContainer.childCount)
        assertEquals("Your order", view.titleView.text.toString())
        // Only the right button callback records anything, and it receives the bound ButtonData.
        view.rightButton.performClick()
        assertEquals(listOf(button), buttons)
    }

    @Test
    fun crystalV2Type2PutsALoneButtonInItsSingleRowAndReportsTaps() {
        val events = ArrayList<String>()
        val view = CrystalSnippetV2Type2View(context, interaction = object : CrystalSnippetV2Type2Interaction {
            override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData) { events.add("snippet ${clickAction.actionType}") }
            override fun showTooltip(tooltipData: com.zomato.ui.atomiclib.data.tooltip.TooltipActionData, anchorId: Int, anchor: View) {}
            override fun onLeftImageClicked(data: CrystalSnippetDataType2?) {}
            override fun onRightButtonShown() {}
            override fun onRightButtonClicked(data: CrystalSnippetDataType2?, buttonData: com.zomato.ui.lib.organisms.snippets.timeline.TimelineButtonData) {}
            override fun onCrystalSnippetV2FirstButtonClicked(data: CrystalSnippetDataType2?) { events.add("button ${data?.title?.text}") }
            override fun onButtonClicked(data: CrystalSnippetDataType2?) {}
        })
        val data = CrystalSnippetDataType2(
            title = TextData("Order delivered"),
            leftButton = ButtonData().apply { text = "Rate order" },
            clickAction = ActionItemData("open_order"),
        )
        // Only a left button is given, so it goes into only_button and the second button row is
        // hidden.
        view.setData(data)
        assertEquals("Order delivered", view.findViewById<TextView>(R.id.title).text.toString())
        val only = view.findViewById<ZButton>(R.id.only_button)
        assertEquals(View.VISIBLE, only.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_layout_2).visibility)
        only.performClick()
        view.performClick()
        // The button tap reports through the first button callback with the whole data, whose
        // title text is logged. The row tap reports its open_order click action.
        assertEquals(listOf("button Order delivered", "snippet open_order"), events)
    }
}
