/*
 * Renders a pressable game button from a GameButtonDataType1. The constructor inflates the layout
 * once and looks up its child views. setData binds the background, foreground and top images and a
 * white title, logs an impression, and sets the view's own height from the image aspect ratio. A
 * touch listener shrinks the foreground container to 95% on press and restores it on release or
 * cancel, but it does not consume the touch, so normal click handling still runs.
 */
package com.library.zomato.ordering.views.gameButton

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.loadImageAndFitHeightToWidth
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

class GameButtonType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RecyclerBindable<GameButtonDataType1> {

    companion object {
        const val NONE = 0
    }

    /**
     * The child views are held as nullable; the containers and images are only touched through
     * safe calls.
     */
    val buttonContainer: FrameLayout?
    val buttonFgContainer: FrameLayout?
    val buttonBackgroundImage: ZRoundedImageView?
    val buttonForegroundImage: ZRoundedImageView?
    val buttonTopImage: ZRoundedImageView?
    val buttonTitle: ZTextView?

    @JvmField
    var data: GameButtonDataType1? = null

    init {
        // The layout must be inflated into this FrameLayout before the findViewById lookups below,
        // or every lookup returns null.
        View.inflate(context, R.layout.layout_game_button_type_1, this)

        buttonContainer = findViewById(R.id.button_container)
        buttonFgContainer = findViewById(R.id.button_fg_container)
        buttonBackgroundImage = findViewById(R.id.button_background_image)
        buttonForegroundImage = findViewById(R.id.button_foreground_image)
        buttonTopImage = findViewById(R.id.button_top_image)
        buttonTitle = findViewById(R.id.button_title)

        setOnTouchListener { v, event ->
            when (event?.action) {
                // UP and CANCEL both scale back from 0.95 to 1, so an interrupted gesture does not
                // leave the button shrunk; ACTION_MOVE and other actions are ignored.
                MotionEvent.ACTION_UP -> animateFgContainer(start = 0.95F, end = 1F)
                MotionEvent.ACTION_DOWN -> animateFgContainer(start = 1F, end = 0.95F)
                MotionEvent.ACTION_CANCEL -> animateFgContainer(start = 0.95F, end = 1F)
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still receive it after the animation starts.
            return@setOnTouchListener false
        }
    }

    /**
     * Scales the foreground container from start to end over 100 ms with a linear curve; it does
     * nothing if the container was not found. Each call begins at the given start value rather
     * than the current scale.
     */
    fun animateFgContainer(start: Float, end: Float) {
        buttonFgContainer?.let {
            AnimatorUtil.getScaleAnimator(
                it, 100, LinearInterpolator(),
                start,
                end
            ).start()
        }
    }

    override fun setData(item: GameButtonDataType1?) {
        // A null item returns early and leaves both the previous binding and data unchanged.
        item ?: return
        data = item

        // The impression is logged on every bind, so binding the same item again logs again.
        UiKitTracker.trackEvent(item, "impression", null, null, null)
        buttonContainer?.visibility = View.VISIBLE
        buttonBackgroundImage?.loadImage(item.bgImage, R.dimen.size130, R.dimen.size_75)

        // The foreground uses bgImage when it is present, and falls back to fgImage only when
        // bgImage is null.
        buttonForegroundImage?.loadImage(item.bgImage ?: item.fgImage, R.dimen.size130, R.dimen.size_75)

        buttonTopImage?.loadImage(item.topImage, R.dimen.size_80, R.dimen.size_30)

        // Each image is loaded again with its height fitted to its width; in this pass the
        // foreground uses fgImage directly.
        buttonBackgroundImage?.loadImageAndFitHeightToWidth(item.bgImage, null)
        buttonForegroundImage?.loadImageAndFitHeightToWidth(item.fgImage, null)
        buttonTopImage?.loadImageAndFitHeightToWidth(item.topImage, null)

        buttonTitle.setTextData(
            ZTextData.setOtherProps(
                22,
                item.title,
                colorRes = R.color.sushi_white
            )
        )

        // Height is the image width scaled by the image's aspect ratio, plus a small spacing
        val imageWidth = item.bgImage?.width?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size130)
        // The ratio comes from bgImage, or from fgImage if bgImage is null, and defaults to 1. For
        // example, if dpToPx gives 300 and the ratio is 1.5, the height is 200 px plus the macro
        // spacing.
        val aspectRatio = (item.bgImage ?: item.fgImage)?.aspectRatio ?: 1F
        // layoutParams must already be set, for example by a parent, before setData runs, because
        // the height is written into it directly.
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro) + (imageWidth / aspectRatio).toInt()
    }
}
