/*
 * Holds one integer mode, fixed at construction, that picks the branch taken in each of four
 * callback interfaces: a Firebase component factory, a Supplier, an ExoPlayer listener event and a
 * Function. create and apply switch on mode. invoke hands mode itself to the listener, and get
 * builds the same object in every mode. Most apply branches unwrap a Resource or HeaderDataWrapper
 * into a single UI value. Those branches turn a missing or unsuccessful input into null or a
 * fallback, so they do not throw.
 */
package androidx.camera.camera2.internal

import androidx.arch.core.util.Function
import androidx.core.util.Supplier
import com.application.zomato.R
import com.application.zomato.faq.models.GenericFaqResponse
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.application.zomato.tabbed.data.HomeData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.datatransport.TransportRegistrar
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.ZTextData
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.FullPageOptInViewModel

// Shared implementation of several callback interfaces; mode selects the behaviour.
class ModeDispatcher(val mode: Int) : ListenerSet.Event<Any?>, ComponentFactory<Any?>, Function<Any?, Any?>, Supplier<Any?> {

    /**
     * Mode 0 returns the shared UiExecutor singleton and ignores the container. Any other mode
     * passes the container to a static method, called with a null receiver.
     */
    override fun create(container: ComponentContainer): Any? {
        when (mode) {
            0 -> {
                return UiExecutor.INSTANCE
            }

            else -> {
                // The registrar's own factory (its first lambda) is private in the served firebase-datatransport, so it is reached reflectively.
                return TransportRegistrar::class.java.getDeclaredMethod("lambda\$getComponents\$0", ComponentContainer::class.java).apply { isAccessible = true }.invoke(null, container)
            }
        }
    }

    /**
     * Both branches build a fresh VariantViewModel over a new ProductListingRepository, so mode
     * does not affect the result. Each call yields a separate instance.
     */
    override fun get(): Any? {
        when (mode) {
            0 -> return VariantViewModel(ProductListingRepository())
            else -> return VariantViewModel(ProductListingRepository())
        }
    }

    /**
     * The mode value is reported as the repeat mode, so ModeDispatcher(2) tells each listener the
     * repeat mode is 2.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onRepeatModeChanged(mode)
    }

    override fun apply(input: Any?): Any? {
        // Scratch variable that several branches reuse for values of unrelated types.
        var subtitle: Any?
        when (mode) {
            0 -> {
                // Mode 0 ignores its input and always answers true.
                return true
            }

            1 -> {
                val tabsDataResource = input as Resource<GenericFaqResponse>
                // Only a SUCCESS resource yields the background colour. A loading or error
                // resource, or a success with null data, gives null.
                if (tabsDataResource.status === Resource.Status.SUCCESS) {
                    val genericFaqResponse = tabsDataResource.data
                    subtitle = if (genericFaqResponse != null) genericFaqResponse.getBgColor() else null
                } else {
                    subtitle = null
                }
                return subtitle
            }

            2 -> {
                // Here the Resource itself may be null, and the safe calls treat that the same as
                // a non-success status.
                val v2DiningFilterResourceVolt = input as Resource<MasterApiResponseData>?
                subtitle = if (v2DiningFilterResourceVolt?.status === Resource.Status.SUCCESS) {
                    val d = v2DiningFilterResourceVolt?.data
                    if (d != null) d.navigationActions else null
                } else null
                return subtitle
            }

            3 -> {
                // Status is not checked, so data carried by a loading or error resource is passed
                // through as well.
                subtitle = (input as Resource<HomeData>).data?.searchSnippetHeaderData
                return subtitle
            }

            4 -> {
                val headerDataWrapper = input as HeaderDataWrapper
                // The height is the same whether or not the bottom button has text
                return headerDataWrapper.headerData?.bottomButton?.text?.let {
                    ResourceUtils.getDimension(R.dimen.size_68)
                } ?: run {
                    ResourceUtils.getDimension(R.dimen.size_68)
                }
            }

            5 -> {
                val headerDataWrapper = input as HeaderDataWrapper
                val bundleData = headerDataWrapper.sideBarData
                // Returns 0 when the sidebar has a non-null item at index 1 (at least two items),
                // else 8. For example, a single item gives 8, as does a null sideBarData.
                return if (bundleData?.sideBarItems?.getOrNull(1) != null) {
                    0
                } else {
                    8
                }
            }

            6 -> {
                val headerDataWrapper = input as HeaderDataWrapper
                // Null when headerData is missing.
                subtitle = headerDataWrapper.headerData?.subtitle
                return subtitle
            }

            7 -> {
                // The input may be null. A ZTextData is still created, with a null description.
                val data = input as FullScreenVideoPlayer1Data?
                // Return the new instance of ZTextData
                return ZTextData.Companion.create(
                    13,
                    data?.parentData?.description,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_white
                )
            }

            8 -> {
                val data = input as Resource<PlaylistData?>
                // Any status other than SUCCESS gives null instead of a ZTextData.
                subtitle = if (data.status === Resource.Status.SUCCESS) {
                    // Return a new instance of ZTextData
                    ZTextData.Companion.create(
                        25,
                        data.data?.title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_black
                    )
                } else null
                return subtitle
            }

            9 -> {
                val resourceTvShowDetailPageData =
                    input as Resource<TvShowDetailPageData?>
                // On success, play is shown only when showPlay is 1
                return if (resourceTvShowDetailPageData.status === Resource.Status.SUCCESS) {
                    val b = resourceTvShowDetailPageData.data
                    val translatableType = b?.headerData?.showPlay

                    // A null or missing showPlay, or any value other than 1, gives false.
                    // Non-success statuses fall back to true.
                    translatableType == 1
                } else true
            }

            10 -> {
                subtitle = input as Boolean?
                return subtitle == true
            }

            else -> {
                val resource = input as Resource<FullPageOptInData>
                val message = resource.message
                // The branch is chosen by the status's ordinal, so reordering the Status enum
                // changes the mapping, and an ordinal above 2 throws. Ordinal 0 with null data
                // becomes an Error carrying the resource's message.
                return when (resource.status.ordinal) {
                    0 -> {
                        val optInData = resource.data
                        if (optInData != null) FullPageOptInViewModel.TokenisationResult.Success(optInData)
                        else FullPageOptInViewModel.TokenisationResult.Error(message)
                    }
                    1 -> FullPageOptInViewModel.TokenisationResult.Error(message)
                    2 -> FullPageOptInViewModel.TokenisationResult.Loading
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
