/*
 * Observer that binds the search bottom container. For non-null data it shows the container,
 * applies the gradient, binds the top image, title and button, wires the button click to
 * SearchBottomClickAction and records an impression. Null data hides the container. Each view
 * lookup is null-safe, so a missing view skips only its own part.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ImageUtils
import kotlin.jvm.internal.Lambda

internal class BottomContainerObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (SearchBottomContainer?) -> Unit {
    override fun invoke(data: SearchBottomContainer?) {
        if (data != null) {
            fragment.bottomContainer?.visibility = View.VISIBLE

            // A null gradient sets the background to null, which clears any earlier background.
            fragment.bottomContainerLayout?.background = data.bgGradient?.getLinearGradientColorDrawable(
                fragment.requireContext()
            )

            fragment.bottomContainer?.let {
                // The top image is looked up in bottomContainer, while the title and button are
                // looked up in bottomContainerLayout.
                it.findViewById<ZRoundedImageView>(R.id.bottom_container_top_image)?.let { topImage ->
                    ImageUtils.setImageWithRatio(
                        widget = topImage,
                        imageData = data.topImage,
                        defaultRatio = 1f,
                        radius = R.dimen.size_30
                    )

                    ViewUtils2.bindImageData(topImage, data.topImage, null)
                }
            }

            fragment.bottomContainerLayout?.let {
                it.findViewById<ZTextView>(R.id.bottom_container_title)?.let { title ->
                    ViewUtils2.setTextData(
                        textView = title,
                        data = ZTextData.create(
                            type = 11,
                            textData = data.title,
                            color = R.color.sushi_cider_700
                        )
                    )
                }
            }

            fragment.bottomContainerLayout?.let {
                it.findViewById<ZButton>(R.id.bottom_container_button)?.let { button ->
                    button.bindButtonData(
                        zButtonData = data.button?.apply {
                            // Defaults fill only missing fields, and they change the button data
                            // in place. The click action below therefore receives the same
                            // defaulted object.
                            this.type = this.type ?: "solid"
                            this.size = this.size ?: "large"
                        },
                        defaultCorner = R.dimen.dimen_0
                    )

                    ViewUtils2.setButtonClickAction(
                        button = button,
                        buttonData = data.button,
                        action = SearchBottomClickAction(fragment, data, 0)
                    )
                }
            }

            // The impression is tracked on every non-null emission, including repeats of the same
            // data.
            UiKitTracker.trackEvent(data, "impression", null, null, null)
        }

        if (data == null) {
            fragment.bottomContainer?.visibility = View.GONE
        }
    }
}
