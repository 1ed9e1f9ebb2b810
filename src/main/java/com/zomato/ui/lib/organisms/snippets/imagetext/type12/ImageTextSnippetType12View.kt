/*
 * Renders a snippet that shows either an image or a Lottie animation, with up to four white text
 * lines and an optional bottom tag, inside a ConstraintLayout that can be bound as a RecyclerView
 * item. The view inflates its layout and hands binding to a nested holder, which keeps the bound
 * data, the click interaction and the last loaded animation URL. Binding sets the texts first. It
 * then chooses the animation when the image data has a non-empty animation URL, and the static
 * image otherwise. If the animation later fails, ImageTextLottieFailureListener calls back into
 * bindImage with the same image data, and bindImage shows the image and picks its gradient
 * foreground.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.DispatchRunnable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

class ImageTextSnippetType12View @JvmOverloads constructor(ctx :Context, attrs :AttributeSet? = null, defStyle :Int = 0) : ConstraintLayout(ctx, attrs, defStyle), RecyclerBindable<ImageTextSnippetDataType12> {
    val holder : ImageTextSnippetType12Holder

    init {
        // Inflation must come before the holder is built, because the holder looks up its child
        // views while it is being constructed.
        inflate(context, R.layout.layout_image_text_snippet_type_12, this)
        holder = ImageTextSnippetType12Holder(this)
    }

    fun setInteraction(interaction : ImageTextSnippetType12Interaction?) {
        holder.interaction = interaction
    }

    /**
     * Null data returns early, so the view keeps whatever it showed before; otherwise the content
     * description is set on this view and the holder binds the rest.
     */
    override fun setData(data :ImageTextSnippetDataType12?) {
        if (data ==null) return

        contentDescription = data.contentDescription?.accessibilityTextToRead

        holder.setData(data)
    }

    class ImageTextSnippetType12Holder(val itemView : View) : RecyclerBindable<ImageTextSnippetDataType12> {

        @JvmField
        var data : ImageTextSnippetDataType12? = null

        var interaction : ImageTextSnippetType12Interaction? = null

        // URL of the animation currently loaded into this holder's animation view.
        private var loadedAnimationUrl : String? = null

        init {
            // Reads data when tapped, not when the listener is set, so a rebound holder reports
            // its current item; nothing happens while data or interaction is null.
            itemView.setOnClickListener { data?.let { interaction?.onSnippetClicked(it) } }
        }

        val titleView = itemView.findViewById<ZTextView>(R.id.title)
        val subtitleView = itemView.findViewById<ZTextView>(R.id.subTitle1)
        val subtitle2View = itemView.findViewById<ZTextView>(R.id.subTitle2)
        val subtitle3View = itemView.findViewById<ZTextView>(R.id.subTitle3)
        val image = itemView.findViewById<ZRoundedImageView>(R.id.image)
        val bottomTag = itemView.findViewById<ZTag>(R.id.bottom_tag)
        val animationView = itemView.findViewById<ZLottieAnimationView>(R.id.animation_view)

        /**
         * Used only as the bottom tag's padding: vertical from size_6 and horizontal from
         * dimen_12.
         */
        val verticalPadding = itemView.context.resources.getDimensionPixelOffset(R.dimen.size_6)
        val horizontalPadding = itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_12)

        init {
            ViewUtils2.getDeviceWidth(itemView.context)
        }

        override fun setData(data :ImageTextSnippetDataType12?) {
            // Data is stored first because the click listener and bindImage read it; texts whose
            // data is null are hidden through visibilityIfNull.
            this.data = data

            ViewUtils2.setTextData(titleView, ZTextData.create(27, data?.titleData, textColorId = R.color.sushi_white, visibilityIfNull = View.GONE))
            ViewUtils2.setTextData(subtitleView, ZTextData.create(23, data?.subtitleData, textColorId = R.color.sushi_white, visibilityIfNull = View.GONE))
            ViewUtils2.setTextData(subtitle2View, ZTextData.create(13, data?.subtitle2Data, textColorId = R.color.sushi_white, visibilityIfNull = View.GONE))
            ViewUtils2.setTextData(subtitle3View, ZTextData.create(12, data?.subtitle3Data, markdownContent = data?.markdownSubtitle3Text, textColorId = R.color.sushi_white, visibilityIfNull = View.GONE))

            val imageData : ImageData? = data?.image
            val dataForCrystal = data?.isDataForCrystal
            // A null corner radius falls back to 0, giving square corners.
            image?.apply { setCornerRadius(data?.cornerRadius ?: 0F) }
            // Stays false unless an animation URL is present and non-empty, and only then is the
            // static image skipped below.
            var lottieVisible = false
            imageData?.animationData?.let { animationData ->
                animationData.url?.takeIf { it.isNotEmpty() }?.let {
                    lottieVisible = true
                    // The loaded URL is tracked per view, so rebinding the same data does not
                    // restart the download, while a recycled view loads the URL of its new item.
                    if (loadedAnimationUrl != imageData.animationData?.url) {
                        imageData.animationData?.currentState = 1
                        loadedAnimationUrl = imageData.animationData?.url
                        animationView?.setAnimationFromUrl(ListUtils2.toNonNullString(imageData.animationData?.url))
                    }
                    image?.visibility = View.GONE
                    animationView?.visibility = View.VISIBLE
                    // Only FIT_XY and CENTER_INSIDE are carried over; every other value, including
                    // null, becomes CENTER_CROP.
                    animationView?.scaleType = when (imageData.scaleType) {
                        ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
                        ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                        else -> ImageView.ScaleType.CENTER_CROP
                    }
                    animationView?.repeatMode = ValueAnimator.RESTART
                    // A null repeat count means loop forever, and RESTART makes each loop start
                    // again from the first frame.
                    animationView?.repeatCount = animationData.repeatCount ?: ValueAnimator.INFINITE
                    // A new failure listener is set on each bind, so a failed load falls back to
                    // the current item's image data rather than an earlier item's.
                    animationView?.setFailureListener(ImageTextLottieFailureListener(this, imageData, dataForCrystal))
                    itemView.post(DispatchRunnable(11, this, imageData))
                }
            }

            // Also reached when there is no image data at all; bindImage then does nothing and
            // leaves both views as they were.
            if (!lottieVisible) {
                bindImage(imageData, dataForCrystal)
            }
            ViewUtils2.setMarginAndVisibility(itemView, data)

            // A missing tag hides the tag view, so a recycled view does not keep showing the
            // previous item's tag.
            bottomTag?.let { tagView ->
                data?.bottomTag?.let { tagData ->
                    tagView.visibility = View.VISIBLE
                    ZTag.setTagData(tagView, tagData)
                    // Set after setTagData so that these dimens take effect over any padding that
                    // call applies.
                    tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    tagView.setBackgroundColorOrGradient(tagData)
                } ?: run {
                    tagView.visibility = View.GONE
                }
            }
        }

        /**
         * Does nothing when the URL is null or empty. For example, width 40 with a null height
         * gives dpToPx(40) wide and wrap-content tall, while a null width gives match-parent.
         */
        fun bindImage(imageData : ImageData?, dataForCrystal: Boolean?) {
            imageData?.url?.takeIf { it.isNotEmpty() }?.let {
                image?.layoutParams?.width = imageData?.width?.let { width -> ViewUtils2.dpToPx(width) } ?: ViewGroup.LayoutParams.MATCH_PARENT
                image?.layoutParams?.height = imageData?.height?.let { height -> ViewUtils2.dpToPx(height) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils2.loadImage(image, imageData)
                image!!.visibility = View.VISIBLE
                animationView?.visibility = View.GONE

                // The foreground is set only on API 23 and above; below that the image keeps its
                // current foreground. The gradient is cleared if removal is requested or there is
                // no title; otherwise crystal data gets gradient_bottom and all other data gets
                // gradient_bottom_rounded.
                if (data?.shouldRemoveGradient == true) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        image.foreground = null
                    }
                } else {
                    if (data?.titleData==null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            image.foreground = null
                        }
                    } else {
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && dataForCrystal == true -> {
                                image.foreground = ContextCompat.getDrawable(image.context, R.drawable.gradient_bottom)
                            }
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                                image.foreground = ContextCompat.getDrawable(image.context, R.drawable.gradient_bottom_rounded)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback for taps on the whole snippet, passed the data that is bound at the moment of the
     * tap.
     */
    interface ImageTextSnippetType12Interaction {
        fun onSnippetClicked(data :ImageTextSnippetDataType12)
    }
}
