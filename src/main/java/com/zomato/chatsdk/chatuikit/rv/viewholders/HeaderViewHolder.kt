/*
 * Binds a chat screen header: title, subtitle, user avatar, a title tag shown as either an image
 * or a styled text tag, a row of clickable right icons, and a back button. It wraps an existing
 * view rather than extending RecyclerView.ViewHolder. init applies elevation and a white
 * background once, and bind may run repeatedly. Taps and back presses go to the optional listener.
 * Icon-row visibility changes are sent to ChatUiKit's tracker. The rounded background is rebuilt
 * only when the radii differ from the previous bind.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusData
import com.zomato.ui.lib.utils.ImageUtils
import java.lang.ref.WeakReference

class HeaderViewHolder(val itemView: View, val listener: HeaderListener? = null) {

    /**
     * Holds the previous bind's data only so its top and bottom radii can be compared; it is null
     * before the first bind.
     */
    var lastHeaderData: CornerRadiusData? = null
    val titleText: ZTextView = itemView.findViewById(R.id.title)
    val titleTag: ZTag = itemView.findViewById(R.id.title_tag)
    val titleImageTag: ZRoundedImageView = itemView.findViewById(R.id.title_image_tag)
    val subtitleText: ZTextView = itemView.findViewById(R.id.subtitle)
    val rightIconsContainer: LinearLayout = itemView.findViewById(R.id.right_icons)
    val backButton: ZIconFontTextView = itemView.findViewById(R.id.back)
    val userImageView: ZCircularImageView = itemView.findViewById(R.id.user_image)
    /**
     * Applied on all four sides of every icon that setRightIcons builds.
     */
    val iconPadding: Int

    init {
        iconPadding = ChatUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        itemView.elevation = ChatUiKit.getDimensionPixelSize(R.dimen.elevation_regular).toFloat()
        itemView.setBackgroundColor(ChatUiKit.getColor(R.color.sushi_white))
    }

    companion object

    interface HeaderListener {
        fun onCardAction(actionData: Any?, itemRef: WeakReference<View>)
        fun onDismiss()
    }

    fun bind(headerData: ChatHeaderType1Data) {

        val titleTextData = ZTextData.create(type = 24, textData = headerData.title, textColor = R.color.sushi_black)
        ViewUtils2.setTextData(titleText, titleTextData)

        val subtitleTextData = ZTextData.create(type = 13, textData = headerData.subtitle, textColor = R.color.sushi_grey_600)
        ViewUtils2.setTextData(subtitleText, subtitleTextData)

        val rightIcons = headerData.rightIcons
        setRightIcons(rightIcons)

        headerData.userImage.let { imageData ->
            ViewUtils2.setImageDimensions(
                userImageView,
                imageData,
                R.dimen.size_36,
                R.dimen.size_36,
            )

            ViewUtils2.setImageData(userImageView, imageData, null)
        }
        val tagData = headerData.tagData
        val tagImage = tagData?.image
        val tagContainer = titleTag
        val tagImageView = titleImageTag
        // An image tag takes precedence, so the text tag is hidden.
        if (tagImage != null) {
            ViewUtils2.setImageWithHeight(
                tagImageView,
                tagImage,
                6f,
                R.dimen.sushi_spacing_extra,
            )
            ViewUtils2.setImageData(
                tagImageView,
                tagImage,
                null
            )
            tagContainer.visibility = View.GONE
        } else {
            // Without an image, the text tag is styled from tagData, which may be null, and the
            // image view is hidden.
            tagContainer.setTagDataWithColors(
                tagData,
                R.color.color_transparent,
                R.color.sushi_red_500,
                R.color.sushi_red_500
            )
            tagImageView.visibility = View.GONE
            // A null tag or corner radius gives square corners.
            val cornerRadiusPx = tagData?.cornerRadius?.let { ViewUtils2.intDpToPx(it) } ?: 0f
            val gradientColorData = tagData?.gradientColorData
            // All eight radii entries get the same value. The stroke is sushi_spacing_pico wide
            // when borderColor is set and sushi_spacing_femto otherwise, and the stroke color
            // falls back to transparent when borderColor does not resolve.
            if (tagData != null && gradientColorData != null) {
                val cornerRadii = floatArrayOf(
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx
                )
                val colorResId = ChatUiKit.resolveColor(tagData.borderColor)
                ImageUtils.setGradientBackground(
                    tagContainer,
                    gradientColorData,
                    cornerRadii,
                    colorResId ?: R.color.color_transparent,
                    if (tagData.borderColor != null) ChatUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_pico) else ChatUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                )
            } else {
                tagContainer.setBackgroundColorOrGradient(tagData)
            }
        }

        backButton.setOnClickListener {
            listener?.onDismiss()
        }

        // On the first bind lastHeaderData is null, so data whose radii are both null also matches
        // here and keeps the plain white background set in init.
        if (headerData.topRadius == lastHeaderData?.topRadius && headerData.bottomRadius == lastHeaderData?.bottomRadius) {
            // No change in radius, keep the existing background
            lastHeaderData = headerData
            return
        }
        val topRadiusPx = headerData.topRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f
        val bottomRadiusPx = headerData.bottomRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f
        // The first four entries take the top radius and the last four take the bottom radius. For
        // example, top 12dp with bottom null gives four pixel values for 12dp followed by four
        // zeros.
        val cornerRadii = floatArrayOf(
            topRadiusPx, topRadiusPx,
            topRadiusPx, topRadiusPx,
            bottomRadiusPx, bottomRadiusPx,
            bottomRadiusPx, bottomRadiusPx
        )
        ViewUtils2.setBackgroundCornerRadii(
            ChatUiKit.getColor(R.color.sushi_white),
            itemView,
            cornerRadii
        )

        lastHeaderData = headerData
    }

    /**
     * Clears and rebuilds the row on every bind, so icons from an earlier bind never remain. Each
     * tap passes the icon and a weak reference to the header view to onCardAction.
     */
    private fun setRightIcons(rightIcons: List<ActionableIcon>?) {
        rightIconsContainer.removeAllViews()
        rightIcons?.forEach { icon ->
            val iconView = ZIconFontTextView(itemView.context)
            ViewUtils2.setIconData(iconView, icon.iconData)
            iconView.setPadding(
                iconPadding,
                iconPadding,
                iconPadding,
                iconPadding
            )
            iconView.setOnClickListener {
                listener?.onCardAction(icon, WeakReference(itemView))
            }
            rightIconsContainer.addView(iconView)
        }

        // The joined codes are used only as tracking data. A null list leaves icons null, and
        // icons.toString() then passes the string "null".
        val icons = rightIcons?.joinToString {
            it.iconData?.get_code().toString()
        }
        if ((rightIcons?.size ?: 0) > 0) {
            setRightIconsVisible(icons.toString(), true)
        } else {
            setRightIconsVisible(
                icons.toString(),
                false
            )
        }
    }

    /**
     * Always applies the requested visibility, but the tracker receives HEADER_RIGHT_ICON_VISIBLE
     * or HEADER_RIGHT_ICON_GONE only when the container's visibility actually flips. For example,
     * binding icons twice in a row logs one event.
     */
    fun setRightIconsVisible(icons: String?, visible: Boolean) {
        val isVisible = rightIconsContainer.visibility == View.VISIBLE

        // Only track if the state is actually changing
        if (visible != isVisible) {
            val event = if (visible) "HEADER_RIGHT_ICON_VISIBLE" else "HEADER_RIGHT_ICON_GONE"

            ChatUiKit.getTracker()
                .trackEvent(
                    event,
                    hashMapOf(
                        "icons" to icons
                    )
                )
        }

        rightIconsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The header's view, as its card actions hand it on. */
    val snippetView: View
        get() = itemView
}
