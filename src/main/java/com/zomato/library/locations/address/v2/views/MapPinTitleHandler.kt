/*
 * Puts the pin title into the bottom search bar text and, unless the data opts out, makes that
 * view auto-size its text.
 */
package com.zomato.library.locations.address.v2.views

import androidx.core.widget.TextViewCompat
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

internal class MapPinTitleHandler(private val fragment: LocationMapFragment) : (TextData?) -> Unit {
    override operator fun invoke(data: TextData?) {
        ViewUtils.setTextData(
            fragment.binding.searchBarBottomText,
            ZTextData.Companion.create(
                textSizeData = 26,
                textData = data
            )
        )

        // The check is != true, so null data or a null flag still turns auto-sizing on.
        if (data?.shouldNotAdjustFontSize != true) {
            ZTextView.Companion.apply {
                val minFontSize: Int = ResourceUtils.getDimensionPixelSize(getTextSizeDimenRes(20))
                // The maximum comes from the data's font, otherwise from the size-26 token; for
                // null data the range runs from the 20 to the 26 token size.
                val maxFontSize: Int = data
                    ?.font
                    ?.let { textData -> ViewUtils.getTextSizePx(textData) }
                    ?: ResourceUtils.getDimensionPixelSize(getTextSizeDimenRes(26))
                // Step 1 and unit 0 (TypedValue.COMPLEX_UNIT_PX) match the pixel sizes computed
                // above.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.binding.searchBarBottomText, minFontSize, maxFontSize, 1, 0)
            }
        }
    }
}
