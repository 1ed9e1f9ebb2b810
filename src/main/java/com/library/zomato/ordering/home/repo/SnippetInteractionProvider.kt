package com.library.zomato.ordering.home.repo

import android.view.View
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.lib.data.checkbox.CheckboxStateChangeListener
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Interaction
import com.zomato.ui.lib.organisms.snippets.footer.type3.FooterSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ZV2ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetType69Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetType72Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43Interaction
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.DeliveryInstructionsInteraction
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Listener
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3Interaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.InteractionSnippetData

/**
 * What a feed's snippets call back on: each tap runs the snippet's click action on [activity].
 * [source] names the screen the taps come from; [fragment], when given, is the list that holds
 * the snippets. The snippets' other callbacks (tips, instructions, steppers, the player) are the
 * screen's own: they do nothing here.
 */
open class SnippetInteractionProvider @JvmOverloads constructor(
    val activity: FragmentActivity,
    val source: String,
    val themeWrapper: String? = null,
    private val fragment: Fragment? = null,
) : BaseSnippetInteractionProvider,
    PlayerEventsListener,
    TipsSnippetType3Interaction,
    SnippetHeaderInteraction,
    TextSnippetType15Listener,
    ZV2ImageTextSnippetType29.Interaction,
    ZV3ImageTextSnippetType43Interaction,
    CheckBoxSnippetType4Interaction,
    V2ImageTextSnippetType15Interaction,
    V2ImageTextSnippetType79Interaction,
    V2ImageTextSnippetInteraction,
    V3ImageTextSnippetType34Interaction,
    V2ImageTextSnippetType14Interaction,
    V2ImageTextSnippetType72Interaction,
    FooterSnippetType3Interaction,
    V2ImageTextSnippetType69Interaction,
    ImageTextSnippetType48Interaction,
    CheckboxStateChangeListener,
    DeliveryInstructionsInteraction,
    InstructionsV4Interaction,
    AccordionSnippetType8Interaction,
    RadioButtonType3Snippet.Interaction,
    TimerSnippetType3Interaction {

    /** Runs [action]; nothing happens once the screen is going away. */
    open fun handleClickAction(action: ActionItemData?) {
        if (action == null || activity.isFinishing) return
        ActionItemResolver.resolve(action, activity)
    }

    override fun onMenuPromoClicked(clickAction: ActionItemData?, data: MenuPromoV2Data?) = handleClickAction(clickAction)

    override fun onPromoSnippetType2Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType2?) = handleClickAction(clickAction)

    override fun onPromoSnippetType3Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType3?) = handleClickAction(clickAction)

    override fun onInteractionSnippetClicked(clickAction: ActionItemData?, data: InteractionSnippetData?) = handleClickAction(clickAction)

    override fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    override fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?) = handleClickAction(iconData.clickAction)

    override fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    override fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    override fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    /** A snippet came into view: the action it carries for that runs. */
    override fun onSnippetImpression(impressionAction: ActionItemData) = handleClickAction(impressionAction)

    override fun onPopupMenuItemClicked(
        actionData: ActionItemData?,
        trackingData: BaseTrackingData?,
        pageId: String,
        adapter: UniversalAdapter,
        recyclerView: RecyclerView?,
    ) = handleClickAction(actionData)

    /** The retry of the list's error state loads the list's page again. */
    override fun onRefresh(data: NitroOverlayData?) {
        (fragment as? HomeListFragment)?.reloadPage()
    }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, clickAction: ActionItemData?, data: TipsSnippetDataType3?) = handleClickAction(clickAction)

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) = handleClickAction(data?.clickAction)

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) = handleClickAction(data)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) = handleClickAction(data?.rightButtonData?.clickAction)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) = handleClickAction(data?.clickAction)

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isSelected: Boolean, data: V3ImageTextSnippetDataType43?) = handleClickAction(data?.checkbox?.clickAction)

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) = handleClickAction(data)

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) = handleClickAction(data?.clickAction)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) = handleClickAction(data?.clickAction)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) = handleClickAction(data?.bottomButton?.clickAction)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) = handleClickAction(data?.clickAction)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) = handleClickAction(data?.buttonLeft?.clickAction)

    override fun onSnippetClicked(clickAction: ActionItemData?, isBound: Boolean) = handleClickAction(clickAction)

    override fun onSnippetVisibleElementClicked(clickAction: ActionItemData, view: View, actionType: String?) = handleClickAction(clickAction)

    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) = handleClickAction(data?.button?.clickAction)

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) = handleClickAction(data?.clickAction)

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) = handleClickAction(data?.rightButton?.clickAction)

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) = handleClickAction(data?.rightIcon?.clickAction ?: data?.clickAction)

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) = handleClickAction(data?.clickAction)

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) = handleClickAction(data?.clickAction)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) = handleClickAction(data?.bottomButton?.clickAction)

    override fun onFooterType3Clicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?) = handleClickAction(clickAction)

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onAudioPillClick(data: LocationAudioData?) = handleClickAction(data?.clickAction)

    override fun onAudioPillCancelled(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun onRightIconClicked(clickAction: DeliveryInstructionsV2Data?) = handleClickAction(clickAction?.rightIcon?.clickAction)

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) = handleClickAction(data)

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) = handleClickAction(data)

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) = handleClickAction(data)

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) = handleClickAction(data?.button?.clickAction)
}
