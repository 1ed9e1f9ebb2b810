/*
 * Builds each audio row as a vertical LinearLayout holding two ZTextViews, and binds an item by
 * writing its title text into the first child and its subtitle text into the second.
 * createViewHolder and bindView rely on that child order: index 0 is the title and index 1 is the
 * subtitle.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.viewModels.BaseAudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.BaseAudioRecordingViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

/**
 * Draws an audio instruction row (its title and subtitle); recording and playback go through the
 * screen's recording and player view models, and [scrollToPosition] brings the row into view.
 */
class AudioSnippetVR(
    val audioRecordingViewModel: BaseAudioRecordingViewModel,
    val audioPlayerViewModel: BaseAudioPlayerViewModel,
    val lifecycleOwner: LifecycleOwner,
    val interaction: Any?,
    val viewModel: Any?,
    val scrollToPosition: (Int) -> Unit
) : ViewRenderer<LocationAudioData, RecyclerView.ViewHolder>(LocationAudioData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Children are added in the order bindView reads them, so reordering these two lines
            // would swap the title and subtitle.
            addView(ZTextView(parent.context))
            addView(ZTextView(parent.context))
        }
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun bindView(item: LocationAudioData?, holder: RecyclerView.ViewHolder?) {
        // A holder whose view is not a LinearLayout is left as it is. A null item clears both
        // texts, because the safe calls give null.
        val layout = holder?.itemView as? LinearLayout ?: return
        (layout.getChildAt(0) as ZTextView).text = item?.title?.text
        (layout.getChildAt(1) as ZTextView).text = item?.subtitle?.text
    }
}
