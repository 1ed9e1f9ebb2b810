package com.zomato.android.zcommons.aerobar

import com.library.zomato.jumbo2.Jumbo

/** Sends the aerobar's taps and views to the tracker, as events of the "aerobar" page. */
object AeroBarTrackingHelper {

    private const val PAGE = "aerobar"

    private fun typeOf(data: AeroBarData?): String = data?.javaClass?.simpleName ?: ""

    @JvmStatic
    fun trackEvent(ename: String, orderId: String?, section: String?, value: String?) =
        Jumbo.trackEvent(ename, PAGE, section, listOfNotNull(orderId, value).filter { it.isNotEmpty() }.joinToString("|"), "button_tap")

    /** A tap on the aerobar's button [cta]. */
    @JvmStatic
    fun trackButtonClick(data: AeroBarData?, cta: String) = Jumbo.trackEvent("aerobar_button_tap", PAGE, cta, typeOf(data), "button_tap")

    @JvmStatic
    fun trackCta(data: AeroBarData?, cta: String) = trackButtonClick(data, cta)

    /** A tap on the aerobar as a whole. */
    @JvmStatic
    fun trackClick(data: AeroBarData?) = Jumbo.trackEvent("aerobar_tap", PAGE, "", typeOf(data), "button_tap")

    @JvmStatic
    fun trackAeroBarClick(data: AeroBarData?) = trackClick(data)

    /** A tap on the aerobar's [section] ("Body", ...). */
    @JvmStatic
    fun trackTappedSection(data: AeroBarData?, section: String) = Jumbo.trackEvent("aerobar_section_tap", PAGE, section, typeOf(data), "button_tap")

    /** The aerobar was seen. */
    @JvmStatic
    fun trackView(data: AeroBarData?) = Jumbo.trackEvent("aerobar_impression", PAGE, "", typeOf(data), "impression")
}
