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

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun type29ButtonHandsItsRowToTheUpdateActionInsideAnApiCall() {
        val clicked = ArrayList<ButtonData?>()
        val view = ImageTextSnippetType29View(context, interaction = object : ImageTextSnippetType29View.Interaction {
            override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) { clicked.add(buttonData) }
            override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {}
        })
        val update = UpdateSnippetActionData()
        val button = ButtonData().apply {
            clickAction = ActionItemData("api_call", ApiCallActionData(successAction = ActionItemData("update_snippet", update)))
        }
        val data = V3ImageTextSnippetDataType29(
            topContainer = V3ImageTextSnippetDataType29.TopContainer(titleData = TextData("Rate your order")),
            bottomContainer = V3ImageTextSnippetDataType29.BottomContainer(button = button),
        ).apply { rvItemData = V3ImageTextSnippetDataType29() }
        view.setData(data)

        view.findViewById<ZButton>(R.id.button1).performClick()

        assertEquals(listOf(button), clicked)
        assertSame(data.rvItemData, update.rvItemData)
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
        assertTrue(shown, shown.endsWith("… read more") && shown.length < subtitle.text!!.length)
        view.performClick()
        view.findViewById<ZButton>(R.id.rightButton).performClick()
        assertEquals(listOf("row open_menu true", "button add_item"), taps)
    }

    @Test
    fun crystalType6ShowsItsMessageBoxAndReportsImpressionOnceAndTaps() {
        val events = ArrayList<String>()
        val listener = object : CrystalSnippetType6Listener {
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
        view.setData(data)
        data.isTracked = true
        view.setData(data)
        view.performClick()

        assertEquals(View.VISIBLE, view.bottomContainer.visibility)
        assertEquals("Rider is 2 km away", view.bottomContainerText.text.toString())
        assertEquals("On time", view.rightTag.text.toString())
        assertEquals(listOf("impression", "click track_order"), events)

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
        view.setBaseData(data)
        view.performClick()

        assertEquals("Pizza Place", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.top_container).visibility)
        assertEquals(0.75f, view.findViewById<View>(R.id.top_container).alpha, 0.001f)
        assertEquals(listOf<Any?>(data, "open_restaurant", null), taps)

        view.updateProgressVisibility(true)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.v2_3_progress_bar).visibility)
    }
}
