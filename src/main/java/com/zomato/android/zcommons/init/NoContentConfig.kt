package com.zomato.android.zcommons.init

import android.content.Context
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData

/**
 * Config interface for the layout and style parameters of [NoContentView].
 */
interface NoContentConfig {

    /**
     * Get cache duration in milliseconds
     * @return : long value for time (in ms)
     */
    fun getCacheDurationMs(): Long

    /**
     * Return drawable resources id for no content image type
     * @return : resource id
     */
    fun getNoContentImageResId(): Int

    /**
     * Return string resources id for no content title text
     * @return : resource id
     */
    fun getNoContentTitleResId(): Int

    /**
     * Return string resources id for no content subtitle text
     * @return : resource id
     */
    fun getNoContentSubtitleResId(): Int

    /**
     * Return string resources id for no content button text
     * @return : resource id
     */
    fun getNoContentButtonResId(): Int

    /**
     * Return width resources
     * @return : resource id
     */
    fun getNoContentImageWidth(): Int

    /**
     * Return height resources
     * @return : resource id
     */
    fun getNoContentImageHeight(): Int

    /**
     * Return color for title in no content view
     * @return resource id
     */
    fun getNoContentTitleColor(): Int

    /**
     * Return color for subtitle in no content view
     * @return resource id
     */
    fun getNoContentSubtitleColor(): Int

    /**
     * Return color for action button in no content view
     * @return resource id
     */
    fun getNoContentButtonColor(): Int

    /**
     * Return layout param for top margin for no content container
     * @return resource id (dimen)
     */
    fun getNoContentTopMargin(): Int

    /**
     * Return layout param for bottom margin for no content container
     * @return resource id (dimen)
     */
    fun getNoContentBottomMargin(): Int

    /**
     * Return layout param for start margin for no content container
     * @return resource id  (dimen)
     */
    fun getNoContentStartMargin(): Int

    /**
     * Return layout param for end margin for no content container
     * @return resource id  (dimen)
     */
    fun getNoContentEndMargin(): Int

    /**
     * Return gravity for no content container
     *
     * @return gravity as defined in [android.view.Gravity]
     */
    fun getNoContentGravity(): Int

    /**
     * Update no content view
     *
     * @param context associated context
     * @param noContentView root view which needs to be populated with data
     * @param data data to populate the view with
     * @param flags no content flags
     */
    fun populateNoContentView(context: Context, noContentView: NoContentView,
                              data: NoContentViewData, flags: Int)
}
