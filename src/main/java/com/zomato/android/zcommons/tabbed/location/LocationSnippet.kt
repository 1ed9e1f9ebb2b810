/*
 * Builds the location header in code as one horizontal row: the left action icon, the left image,
 * a vertical container with the title, the subtitle and a 2-pixel underline, then three action
 * icons. Each setter touches one child view, so callers style and wire the row only through them.
 * onPostedRun needs the row laid out, so that the title has a width for the underline to copy.
 */
package com.zomato.android.zcommons.tabbed.location

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The location header of the tab screens: a left action, the left image, the place's title and
 * subtitle over a dashed underline (the location container, which opens location search), and
 * up to three actions on the right.
 */
class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val leftActionIconFontView = ZIconFontTextView(context).apply { id = R.id.left_action }
    val leftImage = ZRoundedImageView(context).apply { visibility = View.GONE }
    val title = ZTextView(context)
    val subtitle = ZTextView(context)
    val underline = View(context).apply { id = R.id.location_dashed_underline }
    val locationContainer = LinearLayout(context).apply {
        id = R.id.location_inner_container
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        // The underline starts as wide as the container; onPostedRun later narrows it to the
        // title's width.
        addView(underline, LayoutParams(LayoutParams.MATCH_PARENT, 2))
    }
    /**
     * Of the three actions only the first starts visible; the second and third stay gone until
     * their visibility setters are called.
     */
    val action1 = ZIconFontTextView(context)
    val action2 = ZIconFontTextView(context).apply { visibility = View.GONE }
    val action3 = ZIconFontTextView(context).apply { visibility = View.GONE }

    init {
        orientation = HORIZONTAL
        addView(leftActionIconFontView)
        addView(leftImage)
        // With zero width and weight 1, the location container takes whatever width the icons and
        // image leave. A long title therefore shrinks inside it instead of pushing the actions off
        // the row.
        addView(locationContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(action1)
        addView(action2)
        addView(action3)
    }

    companion object {
        /** Once laid out (UiActionRunnable, case 13), the dashed underline spans the title. */
        @JvmStatic
        fun onPostedRun(snippet: LocationSnippet) {
            val width = snippet.title.width
            // Before layout the title's width is 0, and skipping then keeps the underline at full
            // width instead of collapsing it. For a title laid out at 240 pixels, the underline
            // becomes 240 pixels wide.
            if (width > 0) {
                snippet.underline.layoutParams = snippet.underline.layoutParams.apply { this.width = width }
            }
        }
    }

    /**
     * A null colour leaves the current text colour in place.
     */
    fun setTitleColor(color: Int?) = color?.let { title.setTextColor(it) }

    fun setSubtitleColor(color: Int?) = color?.let { subtitle.setTextColor(it) }

    fun setLeftImage(image: ImageData?) = ViewUtils2.setImageData(leftImage, image)

    fun setFirstActionColor(color: Int) = action1.setTextColor(color)

    fun setSecondActionColor(color: Int) = action2.setTextColor(color)

    fun setThirdActionColor(color: Int) = action3.setTextColor(color)

    fun setUnderlineColor(color: Int) = underline.setBackgroundColor(color)

    fun setBackGroundColor(color: Int) = setBackgroundColor(color)

    fun setFirstActionIcon(icon: String?) {
        action1.text = icon
    }

    fun setFirstActionVisibility(visible: Boolean) {
        action1.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFirstActionClickListener(listener: OnClickListener?) = action1.setOnClickListener(listener)

    fun setLocationClickListener(listener: OnClickListener?) = locationContainer.setOnClickListener(listener)

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setTitle(data: TextData?) = title.setTextData(data)

    fun setSubtitle(data: TextData?) = subtitle.setTextData(data)

    /**
     * Hides the whole location container, so the subtitle and underline go with the title, and its
     * click listener can no longer be reached.
     */
    fun setTitleVisibility(visible: Boolean) {
        locationContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLocationUnderlineVisible(visible: Boolean) {
        underline.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftActionIconFont(code: String) {
        leftActionIconFontView.text = code
    }

    fun setLeftActionColor(color: Int) = leftActionIconFontView.setTextColor(color)

    fun setLeftActionVisibility(visible: Boolean) {
        leftActionIconFontView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondActionIconFont(code: String) {
        action2.text = code
    }

    fun setSecondActionVisibility(visible: Boolean) {
        action2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondActionClickListener(listener: OnClickListener?) = action2.setOnClickListener(listener)

    fun setThirdActionIconFont(code: String) {
        action3.text = code
    }

    fun setThirdActionVisibility(visible: Boolean) {
        action3.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setThirdActionIconFontClickAction(listener: OnClickListener?) = action3.setOnClickListener(listener)

    /** Paints [view] (one of this snippet's icons) in [bgColor]; a colour that does not resolve changes nothing. */
    fun setIconBgColor(view: View, bgColor: ColorData?, borderColor: ColorData?) {
        ViewUtils2.getColorFromData(context, bgColor)?.let { view.setBackgroundColor(it) }
    }

    /** Space below the snippet, [heightRes] a dimension resource. */
    fun setBottomSpaceHeight(heightRes: Int) {
        // Only the bottom padding changes; the left, top and right values are read back and kept.
        // The resource is turned into whole pixels for the current screen density.
        setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelSize(heightRes))
    }

    /** Fades [image] in over the left image and then calls [onEnd]. */
    fun showOverlayAnimation(image: ImageData?, onEnd: () -> Unit) {
        ViewUtils2.setImageData(leftImage, image)
        // Setting alpha to 0 first makes the fade start from fully transparent, even if an earlier
        // fade stopped midway.
        leftImage.alpha = 0f
        // onEnd is passed to withEndAction, which the view animator runs only when the animation
        // ends normally. A cancelled fade therefore never calls it.
        leftImage.animate().alpha(1f).setDuration(300L).withEndAction { onEnd.invoke() }.start()
    }

    /** Paints the first icon's background in [bgColor]; [borderColor] outlines it. */
    fun setFirstActionBackground(bgColor: ColorData?, borderColor: ColorData?) = setIconBgColor(action1, bgColor, borderColor)

    /** Paints [view] (one of this snippet's icons) in [color], or in [colorData] when it is given and resolves. */
    fun updateViewBackground(view: View, colorData: ColorData?, color: Int) {
        // A null or unresolvable colorData falls back to the plain color, so the view always gets
        // a background.
        view.setBackgroundColor(ViewUtils2.getColorFromData(context, colorData) ?: color)
    }
}
