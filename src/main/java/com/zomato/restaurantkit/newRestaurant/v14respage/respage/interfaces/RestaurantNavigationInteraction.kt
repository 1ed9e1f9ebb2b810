/*
 * Extends RestaurantViewInteraction with navigation callbacks that open forms, deep links, links,
 * order and menu pages, collections and booking confirmation, plus sharing, rating, meta data
 * updates and closing the screen. Several of these callbacks take their arguments as a Bundle.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import android.os.Bundle
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaDataHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.RestaurantViewInteraction
import com.zomato.ui.atomiclib.data.button.ButtonData

interface RestaurantNavigationInteraction : RestaurantViewInteraction {

    fun openBookingForm(bundle: Bundle)
    fun openDineInForm(bundle: Bundle)
    fun openDeepLink(deepLink: String)
    fun openReservation(bundle: Bundle)
    /**
     * The last two parameters have defaults declared here. Kotlin lets overriding implementations
     * use these defaults but not redeclare them, so a caller going through this interface gets
     * false and null when it leaves them out.
     */
    fun openOrderPage(
        actionId: Int,
        buttonText: String,
        actionString: String,
        actionParamToQOR: Int,
        isResButtonCtaPresent: Boolean = false,
        alternativeOrderAction: String? = null
    )
    fun submitRating(snippetType: Int, rating: Double, comment: String?, storyId: String?)
    fun buttonPopClicked(options: Array<String?>, entityType: String?, buttonData: ButtonData?)
    fun openOrderFlow(bundle: Bundle)
    fun showSelectedItems(itemArray: ArrayList<*>)
    fun openMenuCategory(bundle: Bundle)
    fun openLink(lowerCase: String)
    fun shareRestaurant(shareText: String)
    fun openCollectionPage(data: CollectionData)
    fun closeScreen()
    fun updateMetaData(metaData: RestaurantMetaDataHolder)
    fun openPage(pageType: Int, pageId: String)
    fun openBookingConfirmation(bookingItem: BookingItemModelData, mParams: Bundle?, source: String)
}
