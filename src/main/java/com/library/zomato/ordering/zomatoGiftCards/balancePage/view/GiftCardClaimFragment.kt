package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.zomatoGiftCards.balancePage.api.GiftCardBalanceApi
import com.library.zomato.ordering.zomatoGiftCards.balancePage.repo.GiftCardBalanceRepository
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVMImpl
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import java.io.Serializable

/** Claims a gift card with the card number and pin of the init model, and shows the claimed card. */
class GiftCardClaimFragment : Fragment() {

    /** Where the claimed card's title goes: the host's title bar. */
    interface HeaderListener {
        fun onHeaderTitle(title: String)
    }

    /** The claim's card number and pin; [data] the claimed card once the server answers. */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = null,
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
        viewModel.claimResponseData.observe(viewLifecycleOwner) { data ->
            progressView?.visibility = View.GONE
            nitroOverlay?.visibility = View.GONE
            initModel?.data = data
            data?.headerTitle?.let {
                titleView?.text = it
                mHeaderListener?.onHeaderTitle(it)
            }
            AtomicUiUtils.bindRatioImage(cardImage, data?.imageData, 2.0f)
        }
        viewModel.overlayData.observe(viewLifecycleOwner) { item ->
            progressView?.visibility = View.GONE
            nitroOverlay?.setItem(item)
            nitroOverlay?.visibility = View.VISIBLE
        }
        viewModel.claimGiftCard()
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel): GiftCardClaimFragment =
            GiftCardClaimFragment().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) } }
    }
}
