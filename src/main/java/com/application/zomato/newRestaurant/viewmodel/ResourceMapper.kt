/*
 * Maps one input value to one derived value, with the conversion picked by the integer mode fixed
 * at construction. Modes 0 through 14 each return from their own branch of the when. Any other
 * mode falls through to the block at the end, which turns a Resource into an alert box state. Most
 * modes read a network Resource or a HeaderDataWrapper and return null when the status is not
 * SUCCESS or when a link in the chain is null. The mapper keeps no state besides the mode, so
 * calls do not depend on one another.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.content.Context
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.application.zomato.tabbed.data.HomeData
import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches
import com.daldelia.quickdelivery.ui.screens.searchListing.utils.SearchHistorySortComparator
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.models.TriviaResultsResponse
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.TokenisationViewModel

class ResourceMapper(
    mode: Int
) : Function<Any?, Any?> {
    private val mode: Int = mode

    /**
     * Each branch casts the input with the type it expects. A plain as cast throws
     * ClassCastException if the input does not fit the mode, while the casts written with a
     * trailing ? accept null input.
     */
    override fun apply(input: Any?): Any? {
        when (mode) {
            // Yields the navigation header only on SUCCESS. A null input, any other status or null
            // data all give null.
            0 ->
                return (input as Resource<*>?)
                    ?.takeIf { it.status == Resource.Status.SUCCESS }
                    ?.data
                    ?.let {
                        (it as MasterApiResponseData).navigationHeader
                    }
            // Walks down to the first subtab of the first tab. Unlike mode 0, a null input here
            // throws instead of giving null.
            1 ->
                return (input as Resource<*>)
                    .takeIf { it.status == Resource.Status.SUCCESS }
                    ?.data
                    ?.let { (it as HomeData).tabs }
                    ?.let { CollectionUtils.getItemAt(0, it) }
                    ?.subtabs
                    ?.let { CollectionUtils.getItemAt(0, it) }
            // Returns the data whatever the status is, so a loading or failed Resource can still
            // pass its data along.
            2 ->
                return (input as Resource<*>).data as HeaderDataWrapper?
            3 ->
                return if ((input as HeaderDataWrapper).headerData?.bottomButton?.buttonAlignment == ButtonAlignment.CENTER) {
                    // A centred bottom button gets these four spacings. Any other alignment,
                    // including a missing header or button, gets the set below, which differs only
                    // in the first two dimensions.
                    LayoutConfigData(
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_page_side
                    )
                } else {
                    LayoutConfigData(
                        R.dimen.sushi_spacing_macro,
                        R.dimen.zerodp,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_page_side
                    )
                }
            // Uses the icon colour of the first sidebar item, resolved against the application
            // context so that no Activity is needed.
            4 -> {
                val applicationContext: Context = ZomatoApp.instance.applicationContext
                val color = (input as HeaderDataWrapper).sideBarData?.items
                    ?.let { ListUtils.getItemAt(0, it) }
                    ?.iconData
                    ?.color
                return ViewUtils.resolveColor(applicationContext, color)
            }
            // Tests the same condition as mode 3 but returns it as a Boolean. Any null along the
            // chain compares unequal to CENTER and gives false.
            5 ->
                return (input as HeaderDataWrapper).headerData?.bottomButton?.buttonAlignment == ButtonAlignment.CENTER
            // Modes 6 and 8 only cast the value, passing it through unchanged.
            6 ->
                return input as Int?
            7 ->
                return (input as List<RecentSearches>?)
                    ?.sortedWith(SearchHistorySortComparator())
                    ?.mapNotNull { it.displayName }
            8 ->
                return input as Long?
            9 ->
                return (input as FullScreenVideoPlayer1Data?)?.shareData
            // Curates the playlist results only on SUCCESS; for any other status the result is
            // null.
            10 ->
                return (input as Resource<*>)
                    .takeIf { it.status == Resource.Status.SUCCESS }
                    ?.let { SearchResultCurator.curateSearchResults((it.data as PlaylistData?)?.results) }
            // Unlike the other Resource modes, this one always returns text data. On SUCCESS it
            // uses the bottom sheet header title, and any other status gets a type-only ZTextData.
            11 -> {
                val resource = input as Resource<*>
                return if (resource.status == Resource.Status.SUCCESS) {
                    ZTextData.create(
                        type = 28,
                        textData = (resource.data as TvShowDetailPageData?)?.bottomSheetData?.header?.title,
                        defaultTextColorAttr = android.R.attr.textColorPrimary
                    )
                } else {
                    ZTextData.create(type = 37)
                }
            }
            12 ->
                return (input as Resource<*>)
                    .takeIf { it.status == Resource.Status.SUCCESS }
                    ?.data
                    ?.let { (it as TriviaLobbyResponseModel).preResultConfig?.triviaToolbarData }
            // Uses a safe cast, so data of some other type gives null rather than throwing.
            13 ->
                return (input as Resource<*>)
                    .takeIf { it.status == Resource.Status.SUCCESS }
                    ?.data
                    ?.let { (it as? TriviaResultsResponse)?.resultsData }
            // Both null and false map to false.
            14 -> return (input as Boolean?) == true
        }

        // On SUCCESS with null data the result is Error carrying the resource's message, so a
        // success without a payload is never reported as Success.
        return (input as Resource<*>)
            .let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        (resource.data as AlertBoxDataResponse?)?.let {
                            TokenisationViewModel.AlertBoxState.Success(it)
                        } ?: TokenisationViewModel.AlertBoxState.Error(resource.message)
                    }
                    Resource.Status.ERROR -> TokenisationViewModel.AlertBoxState.Error(resource.message)
                    Resource.Status.LOADING -> TokenisationViewModel.AlertBoxState.Loading
                }
            }

    }
}
