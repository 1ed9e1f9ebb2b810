/*
 * Asks for a saved card's CVV: the card model comes from the arguments, a CardCVVViewModel made
 * through CardRecacheViewModelFactory holds the typed CVV and the re-cache call, and the views are
 * wired to it. Typed text flows into the view model through a text watcher, and its LiveData
 * fields flow back through observers tied to the view's lifecycle. Build it with newInstance so
 * the argument exists.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MenuViewsObserver
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ClickDispatcher
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.CardRecacheService
import payments.zomato.paymentkit.databinding.PaymentsFragmentCardCvvBinding

/** Asks for a saved card's CVV and re-caches it with the server (the card comes in the arguments). */
class CardCVVFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: PaymentsFragmentCardCvvBinding
    lateinit var viewModel: CardCVVViewModel

    /** Gives the hint's bold part the darker title colour. */
    inner class ChangeCvvBoldTitle : (TextPaint) -> Unit {
        override fun invoke(paint: TextPaint) {
            paint.color = ContextCompat.getColor(requireContext(), R.color.sushi_grey_900)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here: the fragment framework adds the returned root to the container
        // itself.
        binding = PaymentsFragmentCardCvvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments or nothing of this type is stored under the key,
        // so build it through newInstance.
        val model = requireArguments().getSerializable(KEY_RECACHE_MODEL) as CardRecacheModel
        val repo = CardRecacheRepository(RetrofitHelper.createService(CardRecacheService::class.java, null))
        // The factory, and so the repository built above, is used only when no CardCVVViewModel is
        // stored for this fragment yet.
        viewModel = ViewModelProvider(this, CardRecacheViewModelFactory(this, model, repo, requireActivity().application))
            .get(CardCVVViewModel::class.java)
        binding.submitButton.setText(getString(R.string.payments_proceed))
        // Shown only for an explicit true: missing CVV details or a null or false flag hide the
        // box.
        binding.saveCardConsentCheckbox.visibility =
            if (model.zCard.cardCvvDetails?.shouldSendConsent == true) View.VISIBLE else View.GONE
        binding.cvvInput.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs after every edit; with the default length 3, submit is enabled at the third
            // digit and disabled again if one is deleted.
            override fun afterTextChanged(s: Editable?) = viewModel.onCvvChanged(s)
        })
        binding.submitButton.setOnClickListener(ClickDispatcher(this, 13))
        // viewLifecycleOwner drops these observers when the view is destroyed, so a recreated view
        // does not stack duplicates.
        viewModel.showLoader.observe(viewLifecycleOwner, CvvFieldObserver(this, 0))
        viewModel.cvvLength.observe(viewLifecycleOwner, CvvFieldObserver(this, 1))
        viewModel.submitEnabled.observe(viewLifecycleOwner, CvvHintObserver(this, 0))
        viewModel.cvvHint.observe(viewLifecycleOwner, CvvHintObserver(this, 1))
        viewModel.errorText.observe(viewLifecycleOwner, MenuViewsObserver(this, 24))
        viewModel.reCacheResult.observe(viewLifecycleOwner, ReCacheResultObserver(this, 0))
    }

    companion object {
        const val KEY_RECACHE_MODEL = "card_recache_model"

        fun newInstance(model: CardRecacheModel): CardCVVFragment =
            CardCVVFragment().apply { arguments = Bundle().apply { putSerializable(KEY_RECACHE_MODEL, model) } }
    }
}
