package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/**
 * The show's details over the full-screen player, as a bottom sheet; its close button dismisses it
 * and takes it off the fragment manager (ClickDispatcher, case 1).
 */
class TvShowDetailBottomSheetFragment : BaseBottomSheetProviderFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(Button(context).apply {
                setText(android.R.string.cancel)
                setOnClickListener(ClickDispatcher(this@TvShowDetailBottomSheetFragment, 1))
            })
        }
}
