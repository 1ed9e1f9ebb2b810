/*
 * Maps one input to a result for the owner passed as source, with mode choosing how both are cast
 * and handled. Mode 0 stores a CameraX and an application context on the shared
 * ProcessCameraProvider. Modes 1, 5, 7 and 8 feed a response into a view model and build the items
 * to display, and modes 2, 3 and 6 work from a single item. Mode 4 sets overlay state from a load
 * status, and any other mode ignores the input and returns a connectivity state as an Int. Most
 * modes write to the view model in source before returning, so apply changes that owner's state.
 */
package androidx.camera.lifecycle

import android.content.Context
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.camera2.internal.hidden
import androidx.camera.camera2.internal.setHidden
import androidx.camera.core.impl.utils.ContextUtil
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.curators.MembershipRefundSectionsCurator
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipBannerSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipPageHeaderSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRefundInfoSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipImproveExperienceSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipSavingsSection
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetBody
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetHead
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipViewModel
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.TabbedHomeRetryListener
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.home.HomeListViewModel
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.zcommons.data.ActionButtonData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.home.prefetch.DiningPrefetchedResultModel
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.snippets.GenericCartButton

class ResultTransformer(
    val source: Any?,
    val mode: Int
) : Function<Any?, Any?> {
    /**
     * Each branch casts source and obj to the types it expects, so a mode paired with the wrong
     * owner or input throws ClassCastException before any work is done.
     */
    override fun apply(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val context = source as Context
                val cameraX = obj as CameraX
                // The object read from sAppInstance gets the CameraX and the application context stored on it. The
                // same object is returned on every call. The provider and its camera state are private in the
                // served camera-lifecycle, so they are reached reflectively.
                val instance = ProcessCameraProvider::class.java.hidden("sAppInstance", null) as ProcessCameraProvider
                val cameraProvider = ProcessCameraProvider::class.java.hidden("lifecycleCameraProvider", instance)!!
                cameraProvider.javaClass.setHidden("cameraX", cameraProvider, cameraX)
                // The application context derived from source is stored rather than source itself,
                // so a short-lived context passed in is not what the provider keeps.
                cameraProvider.javaClass.setHidden("context", cameraProvider, ContextUtil.getApplicationContext(context))
                return instance
            }
            1 -> {
                val refundMembershipViewModel = source as RefundMembershipViewModel
                val resource = obj as Resource<*>?
                return when (resource?.status) {
                    Resource.Status.LOADING -> Resource.Companion.loading()
                    Resource.Status.SUCCESS -> {
                        val response = resource!!.data as RefundMembershipResponse?
                        val text = response?.pageTitle?.text
                        // The title is written only when non-empty, so a missing or empty title
                        // leaves the view model's previous page title in place.
                        if (!(text == null || text.isEmpty())) {
                            refundMembershipViewModel.pageTitle.setValue(text)
                        }
                        val clickAction = response?.crossButtonClickAction
                        if (clickAction != null) {
                            // postValue delivers the click action to observers asynchronously on
                            // the main thread, unlike the setValue used for the title just above.
                            refundMembershipViewModel.crossButtonClickAction.postValue(clickAction)
                        }
                        // Unlike the two fields above, nextPageData is overwritten even when null,
                        // so a response without it clears any earlier value.
                        refundMembershipViewModel.nextPageData = response?.nextPageData
                        // Each non-null section becomes zero or more display items in response
                        // order, and the results are concatenated. Null sections, and section
                        // types not matched below, add nothing.
                        val sectionList: List<Any?> = if (response == null) {
                            emptyList()
                        } else {
                            val arrayList2 = ArrayList<Any?>()
                            val sectionItems = response.sectionItems
                            if (sectionItems != null) {
                                for (sectionItem in sectionItems) {
                                    if (sectionItem == null) {
                                        continue
                                    }
                                    MembershipRefundSectionsCurator()
                                    val curatedItems = ArrayList<Any?>()
                                    // A header section always yields exactly one item, and a
                                    // missing size falls back to 2.
                                    if (sectionItem is CancelMembershipPageHeaderSection) {
                                        curatedItems.add(
                                            MemberRefundHeaderData(
                                                ZTextData.Companion.create(25, sectionItem.title),
                                                ZTextData.Companion.create(22, sectionItem.subtitle),
                                                sectionItem.image,
                                                sectionItem.size ?: 2
                                            )
                                        )
                                    } else if (sectionItem is CancelMembershipBannerSection) {
                                        // A banner section without bannerData is dropped entirely
                                        // instead of producing an empty item.
                                        val bannerData = sectionItem.bannerData
                                        if (bannerData != null) {
                                            curatedItems.add(bannerData)
                                        }
                                    } else if (sectionItem is CancelMembershipRefundInfoSection) {
                                        // The refund info snippet is added even when head and body
                                        // are both missing; in that case only its background and
                                        // stroke colours are set.
                                        val snippetData = GoldRefundInfoSnippetData()
                                        val head = sectionItem.head
                                        if (head != null) {
                                            // The head is assigned and then read back, and each
                                            // text field is copied only when present, so absent
                                            // title or subtitle values leave those snippet fields
                                            // untouched.
                                            snippetData.head = GoldRefundInfoSnippetHead()
                                            val snippetHead = snippetData.head
                                            if (snippetHead != null) {
                                                val title = head.title
                                                if (title != null) {
                                                    snippetHead.title = ZTextData.Companion.create(24, title, textColorRes = R.color.sushi_black)
                                                }
                                                val subtitle = head.subtitle
                                                if (subtitle != null) {
                                                    snippetHead.subtitle = ZTextData.Companion.create(11, subtitle, textColorRes = R.color.sushi_grey_700)
                                                }
                                            }
                                        }
                                        val body = sectionItem.body
                                        if (body != null) {
                                            // The body follows the same pattern as the head: each
                                            // of preTitle, title, subtitle and button is set only
                                            // when the section supplies it.
                                            snippetData.body = GoldRefundInfoSnippetBody()
                                            val snippetBody = snippetData.body
                                            if (snippetBody != null) {
                                                val preTitle = body.preTitle
                                                if (preTitle != null) {
                                                    snippetBody.preTitle = ZTextData.Companion.create(22, preTitle, textColorRes = R.color.sushi_grey_700)
                                                }
                                                val title = body.title
                                                if (title != null) {
                                                    snippetBody.title = ZTextData.Companion.create(39, title, textColorRes = R.color.sushi_black)
                                                }
                                                val subtitle = body.subtitle
                                                if (subtitle != null) {
                                                    snippetBody.subtitle = ZTextData.Companion.create(22, subtitle, textColorRes = R.color.sushi_grey_700)
                                                }
                                                val button = body.button
                                                if (button != null) {
                                                    snippetBody.button = button
                                                }
                                            }
                                        }
                                        // Both colours are set on every refund info snippet, with
                                        // sectionItem.bgColor and borderColorData each paired with
                                        // its own yellow resource.
                                        snippetData.bgColor = ZColorData.Companion.create(sectionItem.bgColor, defaultColorRes = R.color.sushi_yellow_100)
                                        snippetData.strokeColor = ZColorData.Companion.create(sectionItem.borderColorData, defaultColorRes = R.color.sushi_yellow_500)
                                        curatedItems.add(snippetData)
                                    } else if (sectionItem is RedMembershipImproveExperienceSection) {
                                        // The title and subtitle become text snippets placed ahead
                                        // of one action button per action item, in list order. For
                                        // example, a title, no subtitle and two actions give three
                                        // items.
                                        val experienceItems = ArrayList<Any?>()
                                        val title = sectionItem.title
                                        if (title != null) {
                                            experienceItems.add(MembershipRefundSectionsCurator.createTextSnippet(25, R.color.sushi_black, title))
                                        }
                                        val subtitle = sectionItem.subtitle
                                        if (subtitle != null) {
                                            experienceItems.add(MembershipRefundSectionsCurator.createTextSnippet(22, R.color.sushi_grey_500, subtitle))
                                        }
                                        val actionItems = sectionItem.actionItems
                                        if (actionItems != null) {
                                            for (buttonData in actionItems) {
                                                // Only the item's text and click action reach the
                                                // constructor; every other argument is null or
                                                // false. extractAndSaveBaseTrackingData is then
                                                // called with the source item before the button is
                                                // added.
                                                val actionButtonData: BaseTrackingData = ActionButtonData(
                                                    null, null, buttonData.text, null, null, null, null,
                                                    null, null, buttonData.clickAction, null, false
                                                )
                                                actionButtonData.extractAndSaveBaseTrackingData(buttonData)
                                                experienceItems.add(actionButtonData)
                                            }
                                        }
                                        curatedItems.addAll(experienceItems)
                                    } else if (sectionItem is RedMembershipSavingsSection) {
                                        // The savings section is cast to SavingSnippetDataType1,
                                        // so a section that does not also implement that type
                                        // throws ClassCastException here.
                                        curatedItems.add(ZSavingSnippetDataType1.Companion.create(sectionItem as SavingSnippetDataType1, null))
                                    }
                                    arrayList2.addAll(curatedItems)
                                }
                            }
                            arrayList2
                        }
                        // A successful response that yields no items is reported as an error
                        // rather than an empty success; this includes a null response and one
                        // whose sections all map to nothing.
                        if (sectionList.isEmpty()) {
                            Resource.Companion.error()
                        } else {
                            Resource.Companion.success(sectionList)
                        }
                    }
                    else -> Resource.Companion.error(resource!!.message)
                }
            }
            2 -> {
                val tabsFragment = source as TabsFragment
                val headerData = obj as SearchSnippetHeaderData?
                return headerData?.let { tabsFragment.mapSearchSnippetHeaderData(it) }
            }
            3 -> {
                val zomatoPayV3CartViewModelImpl = source as ZomatoPayV3CartViewModelImpl
                val genericCartButtonData = obj as GenericCartButton.GenericCartButtonData?
                if (genericCartButtonData != null) {
                    // shouldHideLeftView is copied from the cart response and falls back to false
                    // when any link in that chain is null.
                    genericCartButtonData.shouldHideLeftView = zomatoPayV3CartViewModelImpl.cartPageResponse?.paymentSdkData?.cartButtonsData?.shouldHideLeftView ?: false
                }
                val paymentSdkData = zomatoPayV3CartViewModelImpl.cartPageResponse?.paymentSdkData
                // The button data is returned only while the cart response has paymentSdkData;
                // otherwise the result is null, although shouldHideLeftView may already have been
                // written on the input.
                return if (paymentSdkData != null) genericCartButtonData else null
            }
            4 -> {
                val fullScreenVideoPlayer0ViewModel = source as FullScreenVideoPlayer0ViewModel
                val resource2 = obj as Resource<*>
                // Every branch mutates and returns the same overlayData object held by the view
                // model, so observers receive one shared instance whose fields change with each
                // status.
                val nitroOverlayData: NitroOverlayData = when (resource2.status) {
                    Resource.Status.SUCCESS -> {
                        fullScreenVideoPlayer0ViewModel.overlayData.setOverlayType(0)
                        fullScreenVideoPlayer0ViewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        fullScreenVideoPlayer0ViewModel.overlayData.setOverlayType(1)
                        val nitroOverlayData3 = fullScreenVideoPlayer0ViewModel.overlayData
                        nitroOverlayData3.setSizeType(1)
                        // The value passed to setNcvType depends on connectivity at the moment the
                        // error arrives, not when the request started.
                        nitroOverlayData3.setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                        // The refresh listener is built around the same view model and registered
                        // only in the error case, replacing any listener set by an earlier error.
                        nitroOverlayData3.setNcvRefreshClickListener(TabbedHomeRetryListener(fullScreenVideoPlayer0ViewModel, 3))
                        nitroOverlayData3
                    }
                    Resource.Status.LOADING -> {
                        fullScreenVideoPlayer0ViewModel.overlayData.setOverlayType(2)
                        val nitroOverlayData2 = fullScreenVideoPlayer0ViewModel.overlayData
                        // Loading and error both set size type 1, while success changes only the
                        // overlay type, so the size set by an earlier loading or error is kept.
                        nitroOverlayData2.setSizeType(1)
                        nitroOverlayData2
                    }
                }
                return nitroOverlayData
            }
            5 -> {
                val homeListViewModel = source as HomeListViewModel
                val prefetchedResultModel = obj as PrefetchedResultModel
                // All view-model updates run before extractRvDataFromResult, so the header, search
                // bar, information, filters and story snippets are refreshed before the list of
                // items is built and returned.
                homeListViewModel.sendTopHeaderItems(prefetchedResultModel.searchResponse)
                homeListViewModel.sendSearchBarData(Resource.Companion.success(prefetchedResultModel.searchResponse?.searchBarData))
                homeListViewModel.updateInformationFromResponse(prefetchedResultModel.searchResponse)
                // Filter info from the search response takes precedence, and the model's own
                // filterInfo is used only when the response or its filterInfo is null. The same
                // chosen value goes to both setFilterInfo and updateCommonFilterList.
                homeListViewModel.setFilterInfo(prefetchedResultModel.searchResponse?.filterInfo ?: prefetchedResultModel.filterInfo)
                homeListViewModel.updateCommonFilterList(prefetchedResultModel.searchResponse?.filterInfo ?: prefetchedResultModel.filterInfo)
                homeListViewModel.updateStorySnippets(prefetchedResultModel.results)
                return homeListViewModel.extractRvDataFromResult(prefetchedResultModel.results, prefetchedResultModel.searchResponse?.tooltips)
            }
            6 -> {
                val menuViewModel: MenuCustomisationViewModel = source as MenuCustomisationViewModel
                val zMenuItem = obj as ZMenuItem?
                menuViewModel.setupMenuItem(zMenuItem!!)
                menuViewModel.addMenuItemSections(zMenuItem)
                menuViewModel.refreshState()
                val mutableList = menuViewModel.recommendationsList
                // A footer is appended only when there is at least one recommendation, so an empty
                // list is returned without one. For example, two recommendations give three items,
                // the last being the footer.
                if (mutableList.size >= 1) {
                    mutableList.add(
                        FooterData(ColorData("indigo", "050"),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        )
                    )
                }
                return mutableList
            }
            7 -> {
                val searchViewModel = source as SearchViewModel
                val prefetchedSearchResultModel = obj as PrefetchedResultModel
                // The search response is applied first, then filter info is chosen with the
                // response's value preferred, then the items are built. An empty item list becomes
                // an error Resource.
                searchViewModel.updateSearchResponse(prefetchedSearchResultModel.searchResponse)
                searchViewModel.setFilterInfo(prefetchedSearchResultModel.searchResponse?.filterInfo ?: prefetchedSearchResultModel.filterInfo)
                searchViewModel.updateCommonFilterList(prefetchedSearchResultModel.searchResponse?.filterInfo ?: prefetchedSearchResultModel.filterInfo)
                val list = searchViewModel.buildSearchItems(prefetchedSearchResultModel.searchResponse, prefetchedSearchResultModel.results)
                return if (!list.isEmpty()) Resource.Companion.success(list) else Resource.Companion.error()
            }
            8 -> {
                val diningSearchViewModel = source as DiningSearchViewModel
                val prefetchedResultModel2 = obj as DiningPrefetchedResultModel
                // This follows the same steps as the previous mode, but for the dining search view
                // model with a DiningPrefetchedResultModel as input.
                diningSearchViewModel.updateSearchResponse(prefetchedResultModel2.searchResponse)
                diningSearchViewModel.setFilterInfo(prefetchedResultModel2.searchResponse?.filterInfo ?: prefetchedResultModel2.filterInfo)
                diningSearchViewModel.updateCommonFilterList(prefetchedResultModel2.searchResponse?.filterInfo ?: prefetchedResultModel2.filterInfo)
                val list2 = diningSearchViewModel.buildSearchItems(prefetchedResultModel2.searchResponse, prefetchedResultModel2.results)
                return if (!list2.isEmpty()) Resource.Companion.success(list2) else Resource.Companion.error()
            }
            else -> {
                // The input obj is not used in this branch; the result depends only on
                // connectivity and the view model's current load state.
                val confirmLocationViewModel = source as ConfirmLocationViewModel
                // -1: nothing to load, 0: no network, 1: content can be shown
                var state = -1
                // Connectivity is checked first, so with no network the result is 0 whatever the
                // load state. When connected, a NO_CONTENT load state leaves -1, and any other
                // value, including null, gives 1.
                if (!NetworkUtils.isNetworkConnected()) {
                    state = 0
                } else if (confirmLocationViewModel.loadState.value != LoadState.NO_CONTENT) {
                    state = 1
                }
                return state
            }
        }
    }
}
