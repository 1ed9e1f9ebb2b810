/*
 * Loads a restaurant's review page, turns the server response into recycler-view rows, and keeps
 * the filter state in step with each load. Construction reads an optional selected tag, applied
 * filters and a search keyword from the extras. fetchReviews then builds the filter string and
 * request parameters, and either lets repository.serveFromCache answer or enqueues getReviews with
 * a ReviewResponseCallback. The view model passes itself to ReviewRepository as listener, and its
 * onReviewsResponse and onError overrides publish rows, loading flags, filter pills and paging
 * data to the LiveData fields. Paging depends on the isLoadingMore flag plus the postback params
 * stored after each response, and several filter and login callbacks here end in
 * fetchReviews(false).
 */
package com.zomato.reviewsFeed.review.display.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogUtils
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallback
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.utils.FilterDialogContextProvider
import com.zomato.android.zcommons.filters.viewmodels.BaseSearchFilterViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantRatingViewRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReviewTagsPillData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.AdsData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.BaseReviewSectionItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.RHScoreItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ResultWrapper
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewAboutData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewPageResponse
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewSectionSingleItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantSectionItemsCurator
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.SharedMenuModel
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.SnippetsItemCreationHelper
import com.zomato.reviewsFeed.feed.data.curator.ReviewDisplayDataCurator
import com.zomato.reviewsFeed.review.display.data.RHScoreItemRendererData
import com.zomato.reviewsFeed.review.display.data.ReviewDisabledActionData
import com.zomato.reviewsFeed.review.display.data.ReviewSocialActionData
import com.zomato.reviewsFeed.review.display.data.ReviewUserSnippetData
import com.zomato.reviewsFeed.review.display.helper.ReviewCurateHelper
import com.zomato.reviewsFeed.review.display.repository.ReviewRepository
import com.zomato.reviewsFeed.review.display.repository.ReviewResponseCallback
import com.zomato.ui.android.mvvm.models.ReviewRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.separator.resseparator.ResSeperatorData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.restaurantModals.TranslationReview
import unnamed.FilterKit

/**
 * Owns one review screen for resId. It registers itself for login callbacks in init and
 * unregisters in onCleared. Screens should obtain it through ReviewViewModelFactory, since its
 * constructor takes arguments.
 */
class ReviewDisplayViewModel(
    private val resId: Int,
    extras: Bundle?,
    private val interaction: ReviewInteraction,
    private val resMenuSharedModel: SharedMenuModel
) : BaseSearchFilterViewModel(), UserLoggedInCallback, ReviewRepository.ReviewRepositoryListener {
    /**
     * Built in a property initializer, so it already exists when the init block below runs; it
     * gets this view model as its listener.
     */
    private val repository = ReviewRepository(resId, extras, this, resMenuSharedModel)

    /**
     * Recomputed at the start of every fetchReviews call: the first applied filter whose text
     * contains "experience_type", or null when none does.
     */
    var experienceFilter: String? = null

    /**
     * Only one flag exists, so each response or error is read according to the most recent
     * fetchReviews call: append for true, replace for false.
     */
    private var isLoadingMore = false

    /**
     * Sent as the source of the pill tracking events; init sets it to "orp".
     */
    private var source: String = ""

    /**
     * Each tag's postKey is added to the request filters. Tags are seeded from SELECTED_TAG and
     * removed by removeFilterKey when their postKey matches.
     */
    val searchableTags: ArrayList<com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag> =
        ArrayList()
    /**
     * Written only by applyFilters with a non-empty list. It is true when the new list and the
     * applied filters differ as sets, so order and duplicates are ignored.
     */
    private var filtersChanged = false

    /**
     * Curated review snippets paired with hasMore, posted on every response that has snippets.
     */
    val reviewsLiveData = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()

    /**
     * Loading, error or success resource paired with hasMore; the flag is false for loading and
     * error.
     */
    val resourceLiveData =
        MutableLiveData<Pair<Resource<List<UniversalRvData>>, Boolean>>()

    /**
     * Rows built from response.results, paired with the optional bottom button from the same
     * response.
     */
    val buttonLiveData =
        MutableLiveData<Pair<List<UniversalRvData>, ButtonData?>>()

    /**
     * True only when a full load starts; false again after an error or after a response with
     * snippets.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Posted false at every fetch start; onError posts true only when the failed fetch was not a
     * load-more.
     */
    val refreshLiveData = MutableLiveData<Boolean>()

    /**
     * Pair of (isEmpty, loading), always posted through setLoadingState.
     */
    val loadingStateLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * Carries the key last removed through removeFilterKey.
     */
    val searchKeywordLiveData = MutableLiveData<String>()

    /**
     * Updated from response.showFilters on full loads only; null counts as false.
     */
    val filterVisibleLiveData = MutableLiveData<Boolean>()

    /**
     * Second element is false while a refresh clears the pills and true when a response supplies
     * them.
     */
    val filterPillsLiveData =
        MutableLiveData<Pair<HorizontalPillRvData?, Boolean>>()

    /**
     * Cleared at the end of the first onReviewsResponse, even one without snippets; onError leaves
     * it set.
     */
    private var isFirstLoad = true
    /**
     * Cleared when a full-load response with snippets arrives.
     */
    private val resultWrappers: ArrayList<ResultWrapper> = ArrayList()
    /**
     * Sent with requests only until a response arrives, because onReviewsResponse sets it to null
     * first.
     */
    private var searchKeyword: String? = null

    /**
     * Holds the data of the last ABOUT result, or null when that data is not a ReviewAboutData.
     */
    val aboutLiveData: MutableLiveData<ReviewAboutData?> = MutableLiveData()

    init {
        // Makes userHasLoggedIn reach this instance, which reloads the first page.
        UserLoggedInCallBackListener.register(this)

        if (extras != null) {
            (extras.getSerializable("SELECTED_TAG") as? ReviewTag)?.let {
                searchableTags.add(SearchableTag(it))
            }
        }

        // The cast checks only that the value is a Set; element types are not checked at runtime.
        val filters = extras?.getSerializable("CURRENT_FILTERS") as? Set<String>
        if (filters != null) {
            // Seeds the base class's applied filters, which fetchReviews reads through
            // getCurrentlyAppliedFilters.
            addAllFilters(filters)
        }

        searchKeyword = extras?.getString("SEARCH_KEYWORD")

        source = "orp"
    }

    /**
     * Starts a load: a fresh first page when isLoadingMore is false, otherwise the next page using
     * the stored postback params. It publishes loading states and picks out the experience filter.
     * It then merges applied filters, tag post keys and the search keyword into one filter string,
     * and adds version entries. The parameter map goes first to serveFromCache; only if that
     * returns false is the network request enqueued.
     */
    fun fetchReviews(isLoadingMore: Boolean) {
        this.isLoadingMore = isLoadingMore
        // A full-screen loader is shown for first-page loads only; load-more keeps the current
        // list visible.
        loadingLiveData.postValue(!isLoadingMore)
        resourceLiveData.postValue(Pair(Resource.loading(), false))
        refreshLiveData.postValue(false)
        // Resets any empty-state flag left by an earlier empty response.
        setLoadingState(isEmpty = false, loading = false)
        val currentlyAppliedFilters: MutableSet<String> =
            LinkedHashSet<String>()

        // Reset first so a filter removed since the last call no longer stays in the field.
        experienceFilter = null
        for (filter in getCurrentlyAppliedFilters()) {
            if (filter.contains("experience_type")) {
                experienceFilter = filter
                break
            }
        }

        // LinkedHashSet keeps the order of the applied filters and drops repeats.
        currentlyAppliedFilters.addAll(getCurrentlyAppliedFilters())
        experienceFilter?.let { currentlyAppliedFilters.add(it) }
        // A fresh load sends no postback params, and requestParams then holds an empty string for
        // them.
        val postBackParams = if (isLoadingMore) getPostBackParams() else null
        // Default search is asked for on a first load whose filters were not changed by
        // applyFilters, or when the only applied filter contains "experience_type". For example,
        // the applied filters ["experience_type_x"] give true, while ["experience_type_x",
        // "rating"] give false after the first load.
        val showDefaultSearch = (isFirstLoad && !filtersChanged) || (getCurrentlyAppliedFilters()
            .count() == 1 && getCurrentlyAppliedFilters().first()
            .contains("experience_type"))

        // Tags without a postKey add nothing to the request.
        val postKeys = ArrayList<String>()
        for (tag in searchableTags) {
            tag.postKey?.let { postKeys.add(it) }
        }
        // Union of filters, tag keys and keyword. A HashSet drops the order built above, so
        // joinFilters receives them in hash order and overlapping entries appear once.
        val allFilters = HashSet<String>()
        allFilters.addAll(currentlyAppliedFilters)
        allFilters.addAll(postKeys)
        searchKeyword?.let { allFilters.add(it) }
        val filters = CommonsKitHelper.joinFilters(allFilters)

        val versionMap = NetworkUtils.getVersionMap()
        // Written into the version map, so both the cache key and the network call carry it.
        if (showDefaultSearch) {
            versionMap["default_search"] = "1"
        }
        // Unchecked cast; a missing or non-map value becomes an empty map for the network call.
        // These extra params are not part of requestParams.
        val extraParams = repository.extras?.getSerializable("EXTRA_PARAMS") as? MutableMap<String, String>

        // The map handed to serveFromCache under the "review" key; it holds resID, filters,
        // postback_params and every version entry.
        val requestParams = HashMap<String, String>()
        requestParams["resID"] = repository.resId.toString()
        requestParams["filters"] = filters
        requestParams["postback_params"] = postBackParams ?: ""
        requestParams.putAll(versionMap)
        // The network call is skipped when the repository can answer the request itself
        if (!repository.serveFromCache(requestParams, repository, "review")) {
            // Results come back through ReviewResponseCallback built on the repository, not
            // directly on this view model.
            repository.service.getReviews(
                repository.resId,
                filters,
                postBackParams,
                extraParams ?: emptyMap(),
                versionMap
            ).enqueue(ReviewResponseCallback(repository))
        }
    }

    /**
     * Uses postValue, so it can be called from any thread, and observers see the pair on the next
     * main-thread pass.
     */
    fun setLoadingState(isEmpty: Boolean, loading: Boolean) {
        loadingStateLiveData.postValue(Pair(isEmpty, loading))
    }

    /**
     * A non-empty list is compared with the applied filters as sets. For example, applied {a, b}
     * and new [b, a] count as unchanged and nothing is sent, while new [a] counts as changed and
     * is passed on to the base class. A null or empty list reloads the first page and leaves the
     * filters and filtersChanged as they were.
     */
    fun applyFilters(filters: List<String>?) {
        if (!filters.isNullOrEmpty()) {
            filtersChanged =
                !(filters.containsAll(getCurrentlyAppliedFilters()) && getCurrentlyAppliedFilters().containsAll(
                    filters
                ))
            if (filtersChanged) {
                // Keeps the incoming order and drops repeated entries before handing the set on.
                val allFilters = LinkedHashSet<String>().apply {
                    addAll(filters)
                }
                setStrippedFilterInfo(SearchData.StrippedFilterInfo("", allFilters))
                onFiltersAppliedFromDialog(getCurrentlyAppliedFilters(), hashSetOf(), hashMapOf())
            }
        } else {
            fetchReviews(false)
        }
    }

    /**
     * Ends every loading indicator and posts an error resource. refreshLiveData turns true only
     * when a full load failed, so a failed load-more keeps the list in place.
     */
    override fun onError() {
        loadingLiveData.postValue(false)
        refreshLiveData.postValue(!isLoadingMore)
        setLoadingState(isEmpty = false, loading = false)
        resourceLiveData.postValue(Pair(Resource.error(), false))
    }


    /**
     * May return null when the interaction has no context to give.
     */
    override fun injectDialogContext(): Context? {
        return interaction.getDialogContext()
    }


    override fun onAppliedPillClicked(filterItemData: FilterObject.FilterItem) {
        // Marked unapplied before the base class handles the click, so the base class sees the new
        // state.
        filterItemData.setApplied(false)
        super.onAppliedPillClicked(filterItemData)

        // Logs the deselection with resId as the screen name and the pill's id and text.
        Jumbo.track(
            JumboCartEvents.newBuilder().apply {
                eventName = "review_filter_pill_deselected"
                screenName = resId.toString()
                widgetName = filterItemData.getID()
                title = filterItemData.getTextData()?.text
                // The qualifier is needed because inside this apply block a bare source would mean
                // the builder's own property.
                source = this@ReviewDisplayViewModel.source
            }.build()
        )
    }

    override fun onCleared() {
        // Undoes the registration made in init before the base class clears.
        UserLoggedInCallBackListener.unregister(this)
        super.onCleared()
    }

    /**
     * Resets paging and all filters, then reloads the first page; the filters argument is ignored.
     */
    override fun onFilterDialogClearAllClicked(filters: MutableList<FilterObject.FilterItem>?) {
        resetPostBackParams()
        clearAllFilters()
        fetchReviews(false)
    }

    override fun onSuggestedPillClicked(filterItemData: FilterObject.FilterItem) {
        // Marked applied before the base class handles the click, mirroring onAppliedPillClicked.
        filterItemData.setApplied(true)
        super.onSuggestedPillClicked(filterItemData)
        Jumbo.track(
            JumboCartEvents.newBuilder().apply {
                eventName = "review_filter_pill_tapped"
                screenName = resId.toString()
                widgetName = filterItemData.getID()
                title = filterItemData.getTextData()?.text
                source = this@ReviewDisplayViewModel.source
            }.build()
        )
    }

    /**
     * Does nothing when FilterKit.communicator is null.
     */
    override fun openFilterDialog(screenName: String?) {
        if (FilterKit.communicator != null) {
            FilterDialogUtils.showFilterDialog(this, screenName)
        }
    }

    override fun refreshWithAppliedFilters() {
        // Uses setValue, so it must run on the main thread; it clears the pill row at once, before
        // the reload posts new pills.
        filterPillsLiveData.value = Pair(null, false)
        fetchReviews(false)
    }

    /**
     * Dropping matching tags first keeps their postKey out of the filter string of any later
     * fetch.
     */
    override fun removeFilterKey(key: String, shouldTriggerSearch: Boolean) {
        searchableTags.apply {
            removeAll { it.postKey == key }
        }
        searchKeywordLiveData.postValue(key)
        super.removeFilterKey(key, shouldTriggerSearch)
    }

    override fun trackFilterPillClick(filterItem: FilterObject.FilterItem) {
    }

    /**
     * Reloads the first page so content that depends on the login state is fetched again.
     */
    override fun userHasLoggedIn() {
        fetchReviews(false)
    }

    companion object {}

    /**
     * ABOUT data is taken from results whether or not snippets exist. When snippets is null,
     * nothing else is published and only isFirstLoad changes. Otherwise two lists are built:
     * curated snippets for reviewsLiveData and resourceLiveData, and rows from results for
     * buttonLiveData. Empty state, filters, pills and paging state follow from the same response.
     */
    override fun onReviewsResponse(response: ReviewPageResponse) {
        searchKeyword = null
        val resultWrapperList = response.results
        if (resultWrapperList != null) {
            // If several ABOUT entries arrive, the last one wins.
            val resultWrapper = resultWrapperList.filter {
                it.type == "ABOUT"
            }
            // setValue, so responses must be delivered on the main thread.
            aboutLiveData.value = resultWrapper.lastOrNull()?.data as? ReviewAboutData
        }

        val reviewResults = response.snippets
        if (reviewResults != null) {
            if (!isLoadingMore) {
                resultWrappers.clear()
            }

            // These curated snippets decide the empty state and fill the success resource below.
            val updatedResults = ReviewDisplayDataCurator(0).curate(reviewResults, false, false)

            val resList = response.results
            if (resList != null) {
                // Rows are added in the order of response.results, section by section.
                val updatedResV14List: MutableList<UniversalRvData> = ArrayList()
                // Counts the reviews in this response only, and decides where separators go.
                var reviewIterator = 0
                for (result in resList) {
                    when (result.type) {
                        "Review" -> {
                            // Data of any type other than Review skips the whole entry.
                            var review =
                                result.data as? Review
                            review?.let {
                                review = TranslationReview(it)
                            }
                            review?.let {
                                reviewIterator++
                                if (reviewIterator > 1 || isLoadingMore) {
                                    updatedResV14List.add(ReviewCurateHelper.getSeparatorData())
                                }
                                updatedResV14List.add(ReviewUserSnippetData(it).apply {
                                    showTopSeparator = false
                                    showBottomSeparator = false
                                })
                                updatedResV14List.add(
                                    ReviewRvData(
                                        it,
                                        resId
                                    )
                                )
                                // A review with id 0 gets no social action row.
                                if (it.reviewId != 0) {
                                    updatedResV14List.add(
                                        ReviewSocialActionData(it)
                                    )
                                }
                            }
                        }
                        "MULTI_RATING" -> {
                            (result.data as? List<*>)?.let {
                                // An empty rating list adds no row; element types are not checked.
                                val ratings = it.takeIf { (it.isNotEmpty()) }
                                ratings?.let {
                                    val layoutConfigData =
                                        LayoutConfigData().apply {
                                            marginTop = R.dimen.sushi_spacing_base
                                            marginStart = R.dimen.sushi_spacing_base
                                            marginEnd = R.dimen.sushi_spacing_base
                                        }
                                    updatedResV14List.add(
                                        RestaurantRatingViewRendererData(
                                            it,
                                            layoutConfigData
                                        )
                                    )
                                }
                            }
                        }
                        "PAGE_HEADER" -> {
                            result.data.let { data ->
                                val tabsHeaderData = data as? ResTabsHeaderData

                                val headerTitle = tabsHeaderData?.headerTitle
                                val headerSubTitle = tabsHeaderData?.headerSubTitle
                                // apply changes the server object in place, replacing its click
                                // action with one built from nulls and 6.
                                val rightButtonData = tabsHeaderData?.rightButton?.apply {
                                    clickAction = ActionItemData(null, null, 6)
                                }
                                val rightIconData = tabsHeaderData?.rightIcon?.apply {
                                    // A non-empty disabledString makes the icon carry
                                    // ReviewDisabledActionData. Otherwise the existing action type
                                    // and data are kept and wrapped again with 6.
                                    clickAction = if (tabsHeaderData?.disabledString.isNullOrEmpty().not()) {
                                        ActionItemData(
                                            actionData = ReviewDisabledActionData(tabsHeaderData?.disabledString),
                                        )
                                    } else {
                                        ActionItemData(
                                            this.clickAction?.actionType,
                                            this.clickAction?.actionData,
                                            6
                                        )
                                    }
                                }

                                // Only title, subtitle, button and icon are carried into the
                                // rendered header; other fields of the server header are not.
                                val resTabsHeaderDataV14 = ResTabsHeaderData(
                                    headerTitle = headerTitle,
                                    headerSubTitle = headerSubTitle,
                                    rightButton = rightButtonData,
                                    rightIcon = rightIconData
                                )
                                updatedResV14List.add(
                                    ResTabsHeaderRendererData(
                                        resTabsHeaderDataV14
                                    )
                                )
                                tabsHeaderData?.separator?.let {
                                    // Only a separator value of 1 adds the custom separator after
                                    // the header.
                                    if (it.toInt() == 1) {
                                        RestaurantSectionItemsCurator.addSeperatorDataCustom(
                                            updatedResV14List,
                                            false,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_between_small
                                        )
                                    }
                                }
                            }
                        }
                        "RH_SCORES" -> {
                            val ratingItemsData = result.data as? List<BaseReviewSectionItemData>
                            // The title row is optional; the score row and separator below are
                            // added even when it is null.
                            result.title?.let {
                                updatedResV14List.add(
                                    SnippetsItemCreationHelper.createTextItem(
                                        ZTextViewItemData(
                                            text = it,
                                            layoutConfigData = LayoutConfigData(
                                                marginStart = R.dimen.sushi_spacing_page_side,
                                                marginEnd = R.dimen.sushi_spacing_page_side
                                            )
                                        ), null
                                    )
                                )
                            }
                            val horizontalRvItemList: MutableList<RHScoreItemRendererData> =
                                ArrayList()

                            ratingItemsData?.forEach {
                                // An item of another type gives null here, and the renderer then
                                // receives null data.
                                val singleItemData = it as? ReviewSectionSingleItemData
                                horizontalRvItemList.add(RHScoreItemRendererData(singleItemData?.data as RHScoreItemData?))
                            }

                            // Added even when the list is empty or the data was not a list.
                            updatedResV14List.add(
                                HorizontalRvData(
                                    items = horizontalRvItemList
                                )
                            )
                            updatedResV14List.add(ReviewCurateHelper.getSeparatorData())
                        }
                        "TAB_DATA" -> {
                            (result.data as? SnippetResponseData)?.let {
                                (it.snippetData as? TabSnippetType5Data)?.let { sectionHeaderData ->

                                    val paddingLeft = ResourceUtils.getDimensionPixelOffset(R.dimen.size_40)
                                    val preSpacing =
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                    val midSpacing =
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                    val postSpacing =
                                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                                    // One config object is shared by the header and every tab
                                    // item, all changed in place.
                                    val config = TabConfig(
                                        selectedColor = R.color.sushi_red_500,
                                        unSelectedColor = R.color.sushi_grey_500,
                                        leftMargin = paddingLeft,
                                        preSpacing = preSpacing,
                                        midSpacing = midSpacing,
                                        postSpacing = postSpacing
                                    )
                                    sectionHeaderData.subTabConfig = config
                                    sectionHeaderData.items?.forEach {
                                        it.subTabConfig = config
                                    }

                                    updatedResV14List.add(sectionHeaderData)
                                }
                            }
                        }
                        "Ads" -> {
                            // Adds a title row, then only the SimpleRestaurantCardType1 snippets;
                            // other snippet types are dropped.
                            val data = result.data as? AdsData
                            data?.let {
                                updatedResV14List.add(
                                    ZTextViewItemRendererData(
                                        ZTextViewItemData(
                                            text = TextData(
                                                text = it.title,
                                                font = TextSizeData(
                                                    size = "medium",
                                                    weight = "400"
                                                )
                                            ),
                                            bgColor = android.R.attr.textColorPrimary
                                        )
                                    )
                                )
                                it.snippets?.forEach { snippetData ->
                                    val cardData =
                                        snippetData.snippetData as? SimpleRestaurantCardType1
                                    cardData?.let {
                                        updatedResV14List.add(it)
                                    }
                                }
                            }
                        }
                        "HISTOGRAM" -> {
                            (result.data as? SnippetResponseData)?.let {
                                (it.snippetData as? SnippetItemListResponse)?.let {
                                    // The histogram items are added as separate rows, not wrapped
                                    // in one container.
                                    it.itemList?.forEach {
                                        updatedResV14List.add(it)
                                    }
                                }
                            }

                        }
                        "SEPARATOR" -> {
                            (result.data as? SnippetResponseData)?.let {
                                (it.snippetData as? EmptySnippetData)?.let {
                                    updatedResV14List.add(it)
                                }
                            }
                        }
                        "UPLOADING_PROGRESS" -> {
                            // The entry's data is ignored; only a placeholder typed
                            // "upload_progress_review" is added.
                            updatedResV14List.add(
                                DummyViewData(dummyViewType = "upload_progress_review")
                            )
                        }
                        "TAGS_PILLS" -> {
                            // A pill section can add a title, a subtitle, the pill row and a
                            // separator; each part is optional.
                            result.title?.let {
                                SnippetsItemCreationHelper.addTextItem(
                                    ZTextViewItemData(
                                        zTextData = ZTextData.create(
                                            15,
                                            textData = it,
                                            bgColor = R.color.sushi_black
                                        ),
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = R.dimen.sushi_spacing_base,
                                            marginBottom = R.dimen.sushi_spacing_base,
                                        )
                                    ), updatedResV14List, result.bgColor
                                )
                            }
                            result.subtitle?.let {
                                SnippetsItemCreationHelper.addTextItem(
                                    ZTextViewItemData(
                                        zTextData = ZTextData.create(
                                            14,
                                            textData = it,
                                            bgColor = R.color.sushi_grey_600
                                        ),
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = if (updatedResV14List.lastOrNull() is ReviewTagsPillData) R.dimen.sushi_spacing_between_large else R.dimen.sushi_spacing_extra,
                                            marginBottom = R.dimen.sushi_spacing_macro,
                                            marginStart = R.dimen.sushi_spacing_base
                                        )
                                    ), updatedResV14List, result.bgColor
                                )
                            }
                            (result.data as? List<*>)?.let {
                                // With separator equal to 1, the pill row gets a larger bottom
                                // margin and a separator row after it.
                                val showSeparator = result.separator == 1
                                fun getLayoutConfigData(): LayoutConfigData {
                                    return LayoutConfigData(
                                        marginBottom = if (showSeparator) R.dimen.size20 else R.dimen.sushi_spacing_base,
                                        marginTop = R.dimen.sushi_spacing_femto,
                                        marginStart = R.dimen.sushi_spacing_femto,
                                        marginEnd = R.dimen.sushi_spacing_femto
                                    )
                                }
                                // Without tagsConfig, at most 6 lines are shown and no "show
                                // more".
                                updatedResV14List.add(
                                    ReviewTagsPillData(
                                        tags = it,
                                        showHashtag = true,
                                        maxLines = result.tagsConfig?.maxLines ?: 6,
                                        showShowMore = result.tagsConfig?.showMore ?: false,
                                        bgColor = result.bgColor,
                                        horizontalRVLayoutConfigData = getLayoutConfigData()
                                    )
                                )
                                if (showSeparator) {
                                    RestaurantSectionItemsCurator.addSeperatorDataCustom(
                                        updatedResV14List,
                                        false,
                                        R.dimen.sushi_spacing_femto,
                                        R.dimen.sushi_spacing_between_small
                                    )
                                }

                            }
                        }
                    }
                }

                // lastOrNull() is null if no result added an item. An empty results list, or one
                // with only unrecognised types, reaches this with an empty list.
                if (updatedResV14List.lastOrNull() is ReviewTagsPillData) {
                    // A trailing pill row gets a closing separator so the list does not end right
                    // on the pills.
                    updatedResV14List.add(ResSeperatorData(true, false, separatorType = 4))
                }

                val actionData = response.bottomButton
                // Posted even when the list is empty; the button may be null.
                buttonLiveData.postValue(Pair(updatedResV14List, actionData))

            }

            val hasMore = response.hasMore ?: false

            reviewsLiveData.postValue(Pair(updatedResults, hasMore))

            // An empty fresh page becomes the "No reviews yet" error with isEmpty true. An empty
            // load-more goes to the success branch with an empty list.
            if (updatedResults.isEmpty() && !isLoadingMore) {
                resourceLiveData.postValue(
                    Pair(
                        Resource.error("No reviews yet"), false
                    )
                )
                setLoadingState(isEmpty = true, loading = true)
            } else {

                setLoadingState(isEmpty = false, loading = false)
                resourceLiveData.postValue(Pair(Resource.success(updatedResults), response.hasMore ?: false))
            }

            // Filter info and pills are refreshed only on full loads, so paging keeps the current
            // pills.
            if (!isLoadingMore) {
                setFilterInfo(response.filterInfo)
                var filterList: HorizontalPillRvData? = null
                // Without a communicator the pill row is cleared, but the flag is still true.
                if (FilterKit.communicator != null) {
                    filterList = SearchResultCurator.curateFilterPills(response.filterInfo)
                }
                filterPillsLiveData.value = Pair(filterList, true)
                filterVisibleLiveData.setValue(response.showFilters ?: false)
            }
            // Stores paging state for the next load-more.
            updateHasMore(response.hasMore ?: false)
            updatePostBackParams(response.postbackParams)
            loadingLiveData.postValue(false)
        }

        // After any response, later fetches ask for default search only through the
        // experience-only rule.
        isFirstLoad = false
    }

    /**
     * Lets the view model get a dialog context for filter dialogs from its host.
     */
    interface ReviewInteraction : FilterDialogContextProvider

    /**
     * Carries the constructor arguments so ViewModelProvider can build the view model.
     */
    class ReviewViewModelFactory(
        private val resId: Int,
        private val extras: Bundle?,
        private val interaction: ReviewInteraction,
        private val resMenuSharedModel: SharedMenuModel
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also matches supertypes, so a request for ViewModel itself gets
            // this view model; any other class throws.
            if (modelClass.isAssignableFrom(ReviewDisplayViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ReviewDisplayViewModel(resId, extras, interaction, resMenuSharedModel) as T
            } else {
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
