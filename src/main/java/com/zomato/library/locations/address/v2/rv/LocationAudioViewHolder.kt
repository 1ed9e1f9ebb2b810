/*
 * Holds the views of the voice-note location item, found once by id when the holder is built. Its
 * seek bar is handed to ProgressViewHolder, and the record button serves as the container for
 * AddressContainerItemView. Detaching from the window clears any animation on the seek bar.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachListener

class LocationAudioViewHolder(view: View) :
    ProgressViewHolder(view, view.findViewById(R.id.audio_seekbar)), AddressContainerItemView, WindowAttachListener {

    val recordButton = view.findViewById<ConstraintLayout>(R.id.record_button)
    val headerText = view.findViewById<ZTextView>(R.id.location_audio_header)
    val subtitleText = view.findViewById<ZTextView>(R.id.location_audio_subtitle)
    val instructionSubtitle2 = view.findViewById<ZTextView>(R.id.location_audio_instruction_subtitle2)
    val instructionSubtitle3 = view.findViewById<ZTextView>(R.id.location_audio_instruction_subtitle3)
    /**
     * Same view as the seek bar passed to the superclass constructor.
     */
    val audioSeekBar = view.findViewById<SeekBar>(R.id.audio_seekbar)
    val audioPlayerRoot = view.findViewById<ConstraintLayout>(R.id.layout_audio_player_root)
    val playButton = view.findViewById<ZIconFontTextView>(R.id.location_audio_play_button)
    val deleteButton = view.findViewById<ZIconFontTextView>(R.id.location_audio_delete_button)
    val audioButtonContainer = view.findViewById<FrameLayout>(R.id.audio_button_container)
    val recordButtonTextLayout = view.findViewById<LinearLayout>(R.id.ll_record_button_text)
    val recordButtonRightIcon = view.findViewById<ZIconFontTextView>(R.id.record_button_right_icon)
    override val container: View get() = recordButton
    /**
     * Padding sizes are read from dimension resources once per holder, at construction.
     */
    val horizontalPadding = ResourceUtils.h(R.dimen.dimen_12)
    val verticalPadding = ResourceUtils.h(R.dimen.size_8)
    val smallVerticalPadding = ResourceUtils.h(R.dimen.size_4)

    /**
     * Nothing needs to happen on attach; only detach does work.
     */
    override fun onAttachToWindow() {
    }

    override fun onDetachFromWindow() {
        // The ?. skips the call when findViewById found no seek bar in the layout.
        audioSeekBar?.clearAnimation()
    }

    companion object
}
