/*
 * Renders one media thumbnail as a row of a RecyclerView: init inflates the item layout into this
 * view, sizes it to full width with an optional fixed height, and then calls bindViews. bindViews
 * looks up the child views, wraps them in a PhotoItemBinding, styles the tick badge and the video
 * info pill, and attaches a click handler built from the optional interaction. setData reuses that
 * binding for each Photo to load its image and show or hide the tick and video overlays.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.zomato.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ClickHandler
import com.zomato.android.zcommons.utils.ResourceUtils
import com.zomato.android.zmediakit.databinding.PhotoItemBinding
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaInteraction
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.zimageloader.ZImageLoader

class PhotoItemView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        viewModel: PhotoItemViewModel.Interaction? = null,
        height: Int? = null
) : FrameLayout(context, attrs), RecyclerBindable<Photo> {
    // Created once in init by bindViews; setData reads its image, tick, duration and videoInfo
    // views.
    private val binding: PhotoItemBinding
    private var photo: Photo? = null

    init {
        // Attaching the inflated layout to this view puts its children under this, where bindViews
        // searches for them.
        LayoutInflater.from(context).inflate(R.layout.item_select_media, this, true)
        // A null height falls back to WRAP_CONTENT; for example, a height of 300 gives a
        // full-width row exactly 300 px tall.
        layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding = bindViews(viewModel)
    }

    private fun bindViews(viewModel: PhotoItemViewModel.Interaction?): PhotoItemBinding {
        val rootView = this
        // Set before each lookup so that, if a view is missing, the exception at the end names the
        // ID that failed.
        var missingId: Int
        missingId = R.id.image_view
        val imageView = ViewBindings.findChildViewById<View>(rootView, missingId) as ImageView?
        if (imageView != null) {
            missingId = R.id.tick_icon
            val tickIcon = ViewBindings.findChildViewById<View>(rootView, missingId) as ZIconFontTextView?
            if (tickIcon != null) {
                missingId = R.id.video_duration
                val videoDuration = ViewBindings.findChildViewById<View>(rootView, missingId) as ZTextView?
                if (videoDuration != null) {
                    missingId = R.id.video_icon
                    val videoIcon = ViewBindings.findChildViewById<View>(rootView, missingId) as ZIconFontTextView?
                    if (videoIcon != null) {
                        missingId = R.id.video_info
                        val videoInfo = ViewBindings.findChildViewById<View>(rootView, missingId) as LinearLayout?
                        if (videoInfo != null) {
                            val binding = PhotoItemBinding(rootView, imageView, tickIcon, videoDuration, videoInfo)
                            // The tick color comes from the extras of the SelectMediaInteraction's
                            // view model and defaults to sushi_green_500 when the extra is absent.
                            // With no interaction the color is 0. A non-null interaction of
                            // another type makes the cast throw ClassCastException.
                            val albumTickColor = if (viewModel != null) {
                                (viewModel as SelectMediaInteraction).viewModel.extras
                                        .getInt("albumTickColor", AtomicLibInit.getColor(R.color.sushi_green_500))
                            } else {
                                0
                            }
                            tickIcon.background = ViewUtils2.createRoundedDrawable(albumTickColor,
                                    0, tickIcon.width / 2,
                                    0)

                            val videoInfoBG = AtomicLibInit.getColor(R.color.color_black_alpha_sixty)
                            ViewUtils2.setBackgroundWithCornerRadius(
                                ResourceUtils.getDimension(R.dimen.sushi_corner_radius_large), videoInfoBG,
                                videoInfo
                            )
                            // Clicks anywhere on the item go to ClickHandler with the interaction,
                            // which may be null.
                            setOnClickListener(ClickHandler(4, viewModel, rootView))
                            return binding
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing missingId
        // into a readable name for the message.
        val name = rootView.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun setData(photo: Photo?) {
        // A null photo leaves the view showing whatever it was last bound to.
        photo ?: return
        this.photo = photo
        with(binding) {
            ZImageLoader.loadImage(image, photo.imageUri, null)
            // Setting GONE explicitly clears a badge left over from a previously bound selected
            // item.
            val visibility = if (photo.isSelected) VISIBLE else GONE
            binding.tick.visibility = visibility

            // Only Video items show the duration pill; the else branch hides it so a reused view
            // doesn't keep a stale duration.
            if (photo is Video) {
                duration.text = photo.formattedVideoTime
                videoInfo.visibility = VISIBLE
            } else {
                videoInfo.visibility = GONE
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
