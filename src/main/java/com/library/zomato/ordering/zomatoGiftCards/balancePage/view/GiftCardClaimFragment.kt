package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MenuViewsObserver
import com.library.zomato.ordering.menucart.views.MultiTypeObserver
import com.library.zomato.ordering.zomatoGiftCards.balancePage.api.GiftCardBalanceApi
import com.library.zomato.ordering.zomatoGiftCards.balancePage.repo.GiftCardBalanceRepository
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVMImpl
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View
import java.io.Serializable

/**
 * The gift card claim page: opened with the init model's params, the server answers the claim form
 * (or, when they hold a card number and pin, the claimed card); the number and pin typed in the form
 * are claimed with the claim button, and a refusal shows the server's message.
 */
class GiftCardClaimFragment : Fragment() {

    /** Where the claimed card's title goes: the host's title bar. */
    interface HeaderListener {
        fun onHeaderTitle(title: String)
    }

    /** The claim's card number and pin; [data] the claimed card once the server answers. */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = HashMap(),
        var data: GiftCardClaimResponseData? = null,
    ) : Serializable

    val viewModel: GiftCardBalanceVMImpl by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardBalanceVMImpl(
                GiftCardBalanceRepository(RetrofitHelper.createService(GiftCardBalanceApi::class.java, GiftCardBalanceRepository.TAG)),
                claimInitModel = initModel,
            ) as T
        }).get(GiftCardBalanceVMImpl::class.java)
    }

    val initModel: InitModel? by lazy { arguments?.getSerializable(KEY_INIT_MODEL) as InitModel? }
    val mHeaderListener: HeaderListener? get() = (parentFragment ?: activity) as? HeaderListener
    var titleView: ZTextView? = null
    var cardImage: ImageView? = null
    var progressView: View? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_claim, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        cardImage = view.findViewById(R.id.card_image)
        progressView = view.findViewById(R.id.progress_bar)
        nitroOverlay = view.findViewById(R.id.overlay)
        bindClaimForm(view)
        viewModel.claimResponseData.observe(viewLifecycleOwner, MultiTypeObserver(this, 15))
        viewModel.overlayData.observe(viewLifecycleOwner, MenuViewsObserver(this, 7))
        // An answer takes the loader away; a refused claim shows the server's word.
        viewModel.repo.getClaimResponseLiveData().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.SUCCESS) nitroOverlay?.visibility = View.GONE
            if (resource.status == Resource.Status.ERROR) Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
        }
        viewModel.claimGiftCard()
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"
        const val KEY_CARD_NUMBER = "card_number"
        const val KEY_CARD_PIN = "pin"

        fun newInstance(initModel: InitModel): GiftCardClaimFragment =
            GiftCardClaimFragment().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) } }
    }

    // The claim form (MultiTypeObserver, case 15): a box a digit of the card number and of the
    // pin, laid out as the answer's formats say ('X' a box, '-' a dash), its titles, the info
    // icon over the pin, the claim button and the text under it.

    var root: View? = null
    var infoCard: InfoRailType3View? = null
    var ExpandedTitle: ZTextView? = null
    var textFieldTitleOne: ZTextView? = null
    var textFieldTitleTwo: ZTextView? = null
    var textFieldContainer: LinearLayout? = null
    var textFieldContainerPin: LinearLayout? = null
    var info: ZIconFontTextView? = null
    var actionButton: ZButton? = null
    var bottomText: ZTextView? = null

    /** The boxes made so far, their counts, the width of each box and the next prefilled digit's index. */
    val cardEditTexts = ArrayList<ZTextInputField>()
    val cardEditTextPins = ArrayList<ZTextInputField>()
    var editTextCount = 0
    var editTextCountPin = 0
    var perEditTextWidth = 0
    var editTextIndex = 0

    private fun bindClaimForm(view: View) {
        root = view.findViewById(R.id.gift_card_claim_root)
        infoCard = view.findViewById(R.id.gift_card_claim_info_card)
        ExpandedTitle = view.findViewById(R.id.gift_card_claim_expanded_title)
        textFieldTitleOne = view.findViewById(R.id.gift_card_claim_card_title)
        textFieldTitleTwo = view.findViewById(R.id.gift_card_claim_pin_title)
        textFieldContainer = view.findViewById(R.id.gift_card_claim_card_fields)
        textFieldContainerPin = view.findViewById(R.id.gift_card_claim_pin_fields)
        info = view.findViewById(R.id.gift_card_claim_info)
        actionButton = view.findViewById(R.id.gift_card_claim_button)
        bottomText = view.findViewById(R.id.gift_card_claim_bottom_text)
    }

    /** A one-digit box [width] px wide for the format's position [formatIndex], holding [digit] when given. */
    fun getTextField(formatIndex: Int, width: Int, digit: Char?): ZTextInputField? {
        val context = context ?: return null
        return ZTextInputField(context).apply {
            tag = formatIndex
            layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            editText.filters = arrayOf(InputFilter.LengthFilter(1))
            digit?.let { editText.setText(it.toString()) }
        }
    }

    /** The dash between groups of boxes. */
    fun createDashView(): View = ZTextView(requireContext()).apply { text = "-" }

    /** Whether the page came without a card number to prefill. */
    fun isGivenCardNumberEmpty(): Boolean = initModel?.data?.textField?.text?.text.isNullOrEmpty()

    /** The card number and the pin typed in the boxes. */
    fun getCardNumber(): String = cardEditTexts.joinToString("") { it.inputText }
    fun getPin(): String = cardEditTextPins.joinToString("") { it.inputText }

    /** Whether every card-number and pin box holds its digit. */
    fun isFormComplete(): Boolean =
        cardEditTexts.isNotEmpty() && (cardEditTexts + cardEditTextPins).all { it.inputText.length == 1 }

    /** The claim button is on, in the brand colour, once the form is complete; grey and off before. */
    fun updateActionButtonState() {
        val complete = isFormComplete()
        actionButton?.setButtonColor(ResourceUtils.getColor(if (complete) R.color.sushi_red_500 else R.color.sushi_grey_400))
        actionButton?.isClickable = complete
    }

    /** Claims the card with the number and pin typed (sent with the page's own params). */
    fun onClaimClicked() {
        if (!isFormComplete()) return
        initModel?.deeplinkQueryParams?.apply {
            put(KEY_CARD_NUMBER, getCardNumber())
            put(KEY_CARD_PIN, getPin())
        }
        progressView?.visibility = View.VISIBLE
        viewModel.claimGiftCard()
    }

    /** The info icon shows or hides the info rail. */
    fun onInfoClicked() {
        infoCard?.let { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
    }

    /** The card number and pin typed in the form. */
    fun getCredentials(): Pair<String, String> = Pair(getCardNumber(), getPin())

    /** Whether the pin shows as dots; its eye icon ([iconView]) flips it. Busy while the flip runs. */
    var masked = true
    var isBusy = false
    var iconView: ZIconFontTextView? = null

    /** The pin's boxes, whose text the eye icon hides or shows. */
    val fields: List<ZTextInputField> get() = cardEditTextPins
}
