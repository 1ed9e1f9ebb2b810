package com.library.zomato.ordering.newpromos.viewmodel

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.views.LiveDataDispatcher
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.newpromos.repo.model.SelectedOfferModel
import com.library.zomato.ordering.newpromos.view.PromoActionListener
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.nitro.editText.PromoEditText
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.InteractionSnippetData
import kotlinx.coroutines.channels.Channel

/**
 * The promo page's state (PromoFragmentV2): the vouchers the cart offers ([initModel]) as cards, the
 * code typed or tapped, and the pick, which the page hands back to the cart. [listener] is the page.
 */
class PromoFlowViewModel(
    val initModel: PromoActivityIntentModel,
    val listener: PromoActionListener,
) : ViewModel(), BaseSnippetInteractionProvider, com.zomato.ui.lib.organisms.snippets.promo.cards.PromoCardVR.Interaction {

    /** A step the page takes on its views once it observes it. */
    class UiEvent(private val block: () -> Unit) {
        fun handle() = block()
    }

    /** What the page's overlay shows. */
    class OverlayEvent(val data: NitroOverlayData) {
        fun handle(overlay: NitroOverlay<NitroOverlayData>?) {
            overlay?.setUIData(data)
            if (data.overlayType == 0) overlay?.hide() else overlay?.show()
        }
    }

    /** An error shown under the promo code box. */
    class PromoErrorEvent(val message: String) {
        fun handle(editText: PromoEditText?) {
            editText?.subtext?.text = message
            editText?.setSubtextViewVisibility(true)
        }
    }

    private val page: PromoFragmentV2? get() = listener as? PromoFragmentV2

    val startTransitionLD = MutableLiveData<Unit>()
    val headerLD_2 = MutableLiveData<UiEvent>()
    val searchBarLD_2 = MutableLiveData<UiEvent>()
    val updateInputEditTextLD = MutableLiveData<UiEvent>()
    val rvItemsLD_2 = MutableLiveData<UiEvent>()
    val nitroOverlayLD_2 = MutableLiveData<OverlayEvent>()
    val onPromoCodeSelected = MutableLiveData<UiEvent>()
    val showPromoErrorMessageLD = MutableLiveData<PromoErrorEvent>()
    val showLoaderLD = MutableLiveData<Boolean>()
    val showLoaderOnPromoLD = MutableLiveData<Boolean>()
    val openBottomSheet_2 = MutableLiveData<UiEvent>()
    val promoCodeTapped_2 = MutableLiveData<UiEvent>()
    val triggerAutoPaymentFlowLD = MutableLiveData<UiEvent>()
    val triggerIntentFlow = MutableLiveData<UiEvent>()
    val showAlertLiveEvent = MutableLiveData<UiEvent>()
    val updateAccordionAdditionalInfoV2 = MutableLiveData<UiEvent>()

    /** Actions of the page's accordion snippets, handled one at a time by the page. */
    val accordionSnippetActionDataChannel = Channel<ActionItemData>(Channel.UNLIMITED)

    /** Whether the cards are loaded and no code is being applied; until then codes are ignored. */
    private var loaded = false
    private var applying = false

    val isPromoApplyAllowed: Boolean
        @JvmName("promoApplyAllowed") get() = loaded && !applying

    fun isPromoApplyAllowed(): Boolean = isPromoApplyAllowed

    /** Shows the cart's vouchers as cards, and the applied code, if any, in the code box. */
    fun getPromosV2Data() {
        showLoaderLD.value = true
        val cards = initModel.vouchers.orEmpty().filter { it.voucherCode != null }.map { PromoCardData(it) }
        startTransitionLD.value = Unit
        rvItemsLD_2.value = UiEvent { page?.adapter?.setItems(cards) }
        initModel.appliedVoucherCode?.let { code ->
            updateInputEditTextLD.value = UiEvent { page?.promoEditText?.editText?.setText(code) }
        }
        showLoaderLD.value = false
        // No card at all shows the no-content view, whose retry loads again.
        nitroOverlayLD_2.value = OverlayEvent(NitroOverlayData().apply {
            overlayType = if (cards.isEmpty()) 1 else 0
            ncvType = 1
        })
        loaded = true
    }

    /** A typed code: applied when a card offers it, else an error under the box. */
    fun onPromoCodeEntered(code: String?) {
        val card = code?.let { listener.getVoucherData(it.trim()) }
        if (card == null) {
            showPromoErrorMessageLD.value = PromoErrorEvent(ResourceUtils.getString(R.string.promo_code_invalid))
            return
        }
        select(card, typed = true)
    }

    fun onVoucherCodeSelected(voucherData: PromoCardData) = select(voucherData, typed = false)

    /** The pick goes back to the cart as the promo page's result (LiveDataDispatcher, case 1). */
    private fun select(card: PromoCardData, typed: Boolean) {
        applying = true
        showLoaderOnPromoLD.value = true
        val model = SelectedOfferModel(card.voucher, typed, null, null, null, null)
        onPromoCodeSelected.value = UiEvent {
            (page?.activity as? PromoActivity)?.let { LiveDataDispatcher(it, 1).onChanged(model) }
        }
        showLoaderOnPromoLD.value = false
        applying = false
    }

    /**
     * A promo's action: a tap on a card the list offers opens its details, whose apply button
     * applies it; an action for a code the list doesn't offer does nothing.
     */
    fun resolveAction(card: PromoCardData?, actionItemData: ActionItemData?, promoCode: String) {
        val voucherCode = card?.voucher?.voucherCode ?: promoCode
        listener.getVoucherData(voucherCode) ?: return
        val resId = initModel.resId
        promoCodeTapped_2.value = UiEvent {
            val fragment = listener as? Fragment ?: return@UiEvent
            PromoDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", PromoDetailsFragment.InitModel(voucherCode, resId = resId))
                }
            }.show(fragment.childFragmentManager, "PromoDetailsFragment")
        }
    }

    /** An accordion snippet's action names the code in its data. */
    fun handleAccordionSnippetAction(actionData: ActionItemData) {
        resolveAction(null, actionData, actionData.actionData as? String ?: return)
    }

    /** The payment page (request 980) came back: a picked method may change the offers, so they load again. */
    fun onActivityResult(result: ActivityResultData) {
        if (result.resultCode == Activity.RESULT_OK) getPromosV2Data()
    }

    private fun onSnippetAction(clickAction: ActionItemData?) {
        resolveAction(null, clickAction, clickAction?.actionData as? String ?: return)
    }

    override fun onMenuPromoClicked(clickAction: ActionItemData?, data: MenuPromoV2Data?) = onSnippetAction(clickAction)

    override fun onPromoSnippetType2Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType2?) = onSnippetAction(clickAction)

    override fun onPromoSnippetType3Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType3?) = onSnippetAction(clickAction)

    override fun onInteractionSnippetClicked(clickAction: ActionItemData?, data: InteractionSnippetData?) = onSnippetAction(clickAction)

    override fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = onSnippetAction(clickAction)

    override fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?) = onSnippetAction(iconData.clickAction)

    override fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) = onSnippetAction(clickAction)

    override fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = onSnippetAction(clickAction)

    override fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = onSnippetAction(clickAction)

    override fun onSnippetImpression(impressionAction: ActionItemData) = Unit

    override fun onPopupMenuItemClicked(
        actionData: ActionItemData?,
        trackingData: BaseTrackingData?,
        pageId: String?,
        adapter: UniversalAdapter,
        recyclerView: RecyclerView?,
    ) = onSnippetAction(actionData)

    override fun onRefresh(data: NitroOverlayData?) = getPromosV2Data()

    /** A tapped card opens its promo's details. */
    override fun onPromoCardClicked(data: PromoCardData?) = resolveAction(data, null, "")
}
