/*
 * Renders one recorded audio message in a chat list, with a play/pause button, a Lottie waveform,
 * a duration label, an upload overlay with retry, and a delete cross. All views are looked up and
 * styled once in init. audioItemData starts null, and every click handler reads it at click time.
 * Playback state and progress come from the optional view model's LiveData and drive the button
 * icon and the waveform. Play and pause requests go out through the listener rather than to the
 * view model directly.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatSdkAudioPlayerViewModel
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.ceil

class AudioItemVH(
    itemView: View,
    val listener: AudioItemPlayListener? = null,
    val viewModel: ChatSdkAudioPlayerViewModel?,
    val lifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every lookup is nullable, so a layout missing any of these ids still works, and each use
     * below goes through a safe call.
     */
    val playButton: ZIconFontTextView? = itemView.findViewById(R.id.play_button)
    val waveformView: ZLottieAnimationView? = itemView.findViewById(R.id.lottie_animation_view)
    val durationText: ZTextView? = itemView.findViewById(R.id.audio_durations)
    val uploadOverlay: FrameLayout? = itemView.findViewById(R.id.upload_overlay)
    val uploadingText: ZTextView? = itemView.findViewById(R.id.uploading_text)
    val retryLayout: LinearLayout? = itemView.findViewById(R.id.retry_layout)

    /**
     * Until this is assigned, the retry, delete and play/pause clicks do nothing.
     */
    var audioItemData: AudioItemData? = null

    init {

        val crossButton: ZIconFontTextView? = itemView.findViewById(R.id.cross_button)

        val rootContainer: FrameLayout? = itemView.findViewById(R.id.root_container)
        val imageBorder: View? = itemView.findViewById(R.id.image_border)

        // Setup upload overlay
        uploadOverlay?.apply {
            val cornerRadius = ChatUiKit.getDimension(R.dimen.sushi_spacing_macro)
            val backgroundColor = ChatUiKit.getColor(R.color.color_black_alpha_sixty)
            ViewUtils2.setRoundedBackground(cornerRadius, backgroundColor, this)
        }

        retryLayout?.setOnClickListener {
            audioItemData?.onRetryUpload()
        }

        // Width: Always 2.2 x
        if (rootContainer != null) {
            val context = rootContainer.context
            val itemWidth = (itemView.context.resources.getDimension(R.dimen.size_3) * 2)
            val multiplier = 2.2f

            // Subtracts ceil(2.2) = 3 item widths plus half an item width from the screen width,
            // then divides by 2.2. For example, with a 1080px screen and itemWidth 20px: 1080 - 60
            // - 10 = 1010, and 1010 / 2.2 gives 459px wide, then 459 * 0.6 gives 275px high.
            val subtract = ChatUiHelper.getScreenWidth(context) - ceil(multiplier.toDouble())
                .toFloat() * itemWidth - (itemWidth / 2)
            val finalWidth = (subtract / multiplier).toInt()
            val finalHeight = (finalWidth * 0.6).toInt()
            rootContainer.layoutParams.width = finalWidth
            rootContainer.layoutParams.height = finalHeight
        }

        crossButton?.setOnClickListener {
            audioItemData?.onDeleteClicked?.invoke()
        }

        // Set up play button
        playButton?.let { button ->
            val backgroundColor = ColorUtils.setAlphaComponent(ChatUiKit.getAccentColor(), (255.0f * 0.1).toInt())
            // The circle uses the accent color at alpha (255 * 0.1).toInt() = 25, while the glyph
            // uses the full accent color.
            ViewUtils2.setCircularBackground(button, backgroundColor, null, null)

            button.setTextColor(ChatUiKit.getAccentColor())

            button.setOnClickListener {
                // The current playbackState picks the request: 1 asks to pause, and any other
                // value, including null or a missing view model, asks to play. The button icon
                // changes only once the view model's state changes.
                audioItemData?.let { data ->
                    if (viewModel?.playbackState?.value == 1) {
                        listener?.onPauseRequested(data)
                    } else {
                        listener?.onPlayRequested(data)
                    }
                }
            }
        }

        // Observers are registered only when both a lifecycle owner and a view model were given;
        // otherwise the waveform animation is never started here.
        if (lifecycleOwner != null) {
            if (viewModel != null) {
                // A single observer instance is reused, so each return to state 1 re-registers the
                // same object on playbackProgress, which LiveData ignores once it is added with
                // this owner. Progress is a percentage, so 45 becomes 0.45 on the waveform.
                val progressObserver = FunctionObserver { progress: Int? ->
                    progress?.let {
                        waveformView?.setProgress(it / 100f)
                    }
                }
                viewModel.playbackState?.observe(
                    lifecycleOwner,
                    Observer { state: Int? ->
                        // State 1 means the audio is playing
                        if (state == 1) {
                            audioItemData?.let { data ->
                                listener?.onAudioPlayed(data)
                            }
                            playButton?.text = ChatUiKit.getString(R.string.icon_font_mer_pause)
                            waveformView?.setRepeatCount(-1)
                            waveformView?.startLottieAnimation()
                            viewModel.playbackProgress?.observe(
                                lifecycleOwner,
                                progressObserver
                            )
                        } else {
                            // Any state other than 1, including null, shows the play icon and
                            // resets the waveform to its start.
                            playButton?.text = ChatUiKit.getString(R.string.icon_font_play)
                            waveformView?.setProgress(0f)
                            waveformView?.h()
                        }
                    }
                )
            }
        }

        imageBorder?.let { border ->
            border.visibility = View.VISIBLE
            val backgroundColor1 = ChatUiKit.getColor(R.color.sushi_white)
            val cornerRadius1 = ChatUiKit.getDimension(R.dimen.sushi_corner_radius)
            val borderColor = ChatUiKit.getColor(R.color.sushi_grey_200)
            val borderWidth = ChatUiKit.getDimensionPixelSize(R.dimen.border_stroke_width)
            ViewUtils2.setRoundedStrokeBackground(
                border, backgroundColor1, cornerRadius1, borderColor, borderWidth,
            )
        }

        // Set up cross button style
        crossButton?.apply {
            setTextColor(ChatUiKit.getAccentColor())
            val backgroundColor = ContextCompat.getColor(itemView.context, R.color.sushi_white)
            ViewUtils2.setRoundedStrokeBackground(this, backgroundColor, itemView.context.resources.getDimension(R.dimen.sushi_spacing_loose), ChatUiKit.getAccentColor(), ChatUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
        }

        // Waveform animation
        waveformView?.setAnimation("audio_waveform.json")
    }

    /**
     * Makes the label visible even when duration is null.
     */
    fun setDurationText(duration: String?) {
        durationText?.let {
            val data = ZTextData.create(type = 12, text = duration, textColor = R.color.sushi_black)
            ViewUtils2.setTextData(it, data)
        }
        durationText?.visibility = View.VISIBLE

    }

    interface AudioItemListener {
        fun onPlayRequested(data: AudioItemData)
        fun onPauseRequested(data: AudioItemData)
    }

    /**
     * onAudioPlayed is called from the holder's playback-state observer each time the state emits
     * 1, alongside the play and pause requests.
     */
    interface AudioItemPlayListener : AudioItemListener {
        fun onAudioPlayed(data: AudioItemData)
    }

    companion object

}
