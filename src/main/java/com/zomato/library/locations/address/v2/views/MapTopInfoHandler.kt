/*
 * Shows the map's top info banner with the header's title, or hides the banner when no title
 * exists.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.application.zomato.R
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

internal class MapTopInfoHandler(private val fragment: LocationMapFragment) : (HeaderInfo?) -> Unit {
    override operator fun invoke(info: HeaderInfo?) {
        // Null info and a null title both hide the banner; the text is set only when a title
        // exists, so a hidden banner keeps its old text.
        fragment.binding.mapTopInfo.visibility = if (info?.title != null) View.VISIBLE else View.GONE
        info?.title?.apply {
            ViewUtils.setTextData(
                fragment.binding.mapTopInfoText,
                ZTextData.Companion.create(
                    textSizeData = 12,
                    textData = this,
                    colorToken = R.color.sushi_grey_700
                )
            )
        }
    }
}
