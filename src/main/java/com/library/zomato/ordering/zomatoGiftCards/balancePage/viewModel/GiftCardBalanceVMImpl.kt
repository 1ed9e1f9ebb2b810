/*
 * Turns the repository's gift card balance and claim responses into LiveData for the screen.
 * Several mediators watch the same snippet response LiveData, and each copies out one part:
 * recycler snippets, header, blocker or transactions. The balance and claim mediators also show a
 * loading overlay or a retry overlay through the shared overlayData. fetchBalance and
 * claimGiftCard start repository requests from the init models, and their results come back
 * through these observers.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import com.library.zomato.ordering.zomatoGiftCards.balancePage.repo.GiftCardBalanceRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.GiftCardBalanceApiData

class GiftCardBalanceVMImpl(
    val repo: GiftCardBalanceRepository,
    val balanceInitModel: GiftCardBalanceFragment.InitModel? = null,
    val claimInitModel: GiftCardClaimFragment.InitModel? = null
) : ViewModel(), GiftCardBalanceViewModel {

    /**
     * Unwraps a claim response wrapper to its inner response, which may be null.
     */
    fun GiftCardClaimResponseWrapper.parseResponse(): GiftCardClaimResponseData? {
        return response
    }

    /**
     * Builds recycler items from balance data. It filters snippets by preference, passes them
     * through SearchResultCurator and then changes the sizing of two snippet types in place. A
     * null receiver or null results gives an empty list.
     */
    fun GiftCardBalanceApiData?.parseResponse(): ArrayList<UniversalRvData> {

        val snippetList: ArrayList<SnippetResponseData> = ArrayList()

        // Snippets are shown unless their layout id is switched off in preferences
        this?.response?.results?.forEach {
            if (BasePreferencesManager.getBoolean(it.layoutData?.id, true)) {
                snippetList.add(it)
            }
        }

        val adjustedSnippetList = ArrayList<UniversalRvData>()
        val curatedSnippetList = SearchResultCurator.curateSnippets(snippetList)

        adjustedSnippetList.addAll(curatedSnippetList)

        //multiline text snippet padding water fall
        adjustedSnippetList.forEach {
            // Multiline text snippets get card spacing and a large top button, and type 43 image
            // snippets get a square image of one dimension.
            if (it is MultilineTextSnippetDataType2) {
                it.cardUIData = CardUIData(
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                    ResourceUtils.getDimension(R.dimen.dimen_0)
                )
                it.topContainer?.button?.size = "large"
            } else if (it is ImageTextSnippetDataType43) {
                it.imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_252)
                it.imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_252)
            }
        }
        return adjustedSnippetList
    }

    // UI data
    override val snippetResponseData = MediatorLiveData<ArrayList<UniversalRvData>>().apply {

        this.addSource(
            repo.getSnippetResponseLiveData(),
            Observer<Resource<GiftCardBalanceApiData>> {

                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // parseResponse accepts the possibly null data and returns an empty list
                        // in that case, so a success never sets this value to null. The impression
                        // is tracked only when a response body exists.
                        value = it.data.parseResponse()
                        it.data?.response?.let { response ->
                            UiKitTracker.trackingProvider.trackEvent(
                                response,
                                "impression"
                            )
                        }
                    }
                    Resource.Status.LOADING -> {
                        // While loading, the shimmer layout of this page is shown and the current
                        // snippet list is kept.
                        overlayData.value = NitroOverlayData().apply {
                            overlayType = 3
                            sizeType = 5
                            shimmerLayoutID = R.layout.shimmer_gift_card_balance_page
                        }
                    }
                    Resource.Status.ERROR -> {
                        // On error, the retry overlay's click runs fetchBalance again, and the new
                        // result comes back through this same observer.
                        overlayData.value = bulidNitroOverlay {
                            fetchBalance()
                        }
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Claim results use the same loading and retry overlays as the balance. Both write to one
     * overlayData, so whichever source changed last decides what overlay is shown.
     */
    override val claimResponseData = MediatorLiveData<GiftCardClaimResponseData>().apply {
        this.addSource(
            repo.getClaimResponseLiveData(),
            Observer<Resource<GiftCardClaimResponseWrapper?>> {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // A success with null data sets the claim value to null.
                        value = it.data?.parseResponse()
                    }
                    Resource.Status.LOADING -> {
                        overlayData.value = NitroOverlayData().apply {
                            overlayType = 3
                            sizeType = 5
                            shimmerLayoutID = R.layout.shimmer_gift_card_balance_page
                        }
                    }
                    Resource.Status.ERROR -> {
                        overlayData.value = bulidNitroOverlay {
                            // Retry re-runs the claim request with the same init model parameters.
                            claimGiftCard()
                        }
                    }
                    else -> {}
                }
            }
        )
    }

    init {
        MediatorLiveData<ViewPagerSnippetType3ItemData>().apply {
            this.addSource(
                repo.getSnippetResponseLiveData(),
                Observer<Resource<GiftCardBalanceApiData>> {
                    value = it.data?.response?.errorData
                }
            )
        }
    }

    /**
     * The header, blocker and transactions mediators copy one field of the snippet response on
     * every status change. Whenever the resource has no data, their value becomes null.
     */
    override val headerResponseData = MediatorLiveData<HeaderData>().apply {
        this.addSource(
            repo.getSnippetResponseLiveData(),
            Observer<Resource<GiftCardBalanceApiData>> {
                value = it.data?.response?.headerData
            }
        )
    }

    override val blockerResponseData = MediatorLiveData<BlockerData>().apply {
        this.addSource(
            repo.getSnippetResponseLiveData(),
            Observer<Resource<GiftCardBalanceApiData>> {
                value = it.data?.response?.blockerData
            }
        )
    }

    override val transactionsResponseData = MediatorLiveData<TransactionTabsData?>().apply {
        this.addSource(
            repo.getSnippetResponseLiveData(),
            Observer<Resource<GiftCardBalanceApiData>> {
                value = it.data?.response?.transactionsData
            }
        )
    }

    /**
     * This is initialized after the mediators above that write to it. That works because a
     * MediatorLiveData only forwards source changes once it has active observers, which cannot
     * happen before construction ends.
     */
    override val overlayData = MutableLiveData<NitroOverlayData>()

    /**
     * Does nothing when no balance init model was given. Otherwise only the deeplink query params
     * are passed to the repository, and the result reaches the snippet, header, blocker and
     * transactions mediators.
     */
    override fun fetchBalance() {
        balanceInitModel?.let {
            val url = it.url
            val postBody = it.postBody
            val deeplinkQueryParams: HashMap<String, String>? = it.deeplinkQueryParams
            repo.fetchBalance(deeplinkQueryParams)
        }
    }

    /**
     * Does nothing without a claim init model. Otherwise the outcome is delivered to
     * claimResponseData and overlayData.
     */
    override fun claimGiftCard() {
        claimInitModel?.let {
            repo.claimGiftCard(it.deeplinkQueryParams)
        }
    }

    /**
     * A refresh is a plain refetch, so it goes through the same loading overlay and error retry
     * path as the first load.
     */
    override fun onPullToRefresh() {
        fetchBalance()
    }

    /**
     * Builds the retry overlay. ncvType is 1 when the network is available and 0 when it is not.
     * Both cases attach the same listener that calls the given action, and the size and overlay
     * types are fixed.
     */
    private fun bulidNitroOverlay(onRefreshClick: () -> (Unit)): NitroOverlayData {
        val retryNCVData = NitroOverlayData()
        if (NetworkUtils.isNetworkAvailable()) {
            retryNCVData.ncvType = 1
            retryNCVData.ncvRefreshClickListener = View.OnClickListener {
                onRefreshClick()
            }
        } else {
            retryNCVData.ncvType = 0
            retryNCVData.ncvRefreshClickListener = View.OnClickListener {
                onRefreshClick()
            }
        }
        retryNCVData.sizeType = 5
        retryNCVData.overlayType = 1
        return (retryNCVData)
    }

}
