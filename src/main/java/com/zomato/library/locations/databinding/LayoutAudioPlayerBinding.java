/*
 * Declares the typed view handles for the audio player layout (title, seek bar, play or pause
 * icon, close text and the root constraint layout), plus the AudioPlayerViewModel2 variable.
 * LayoutAudioPlayerBindingImpl fills these fields and pushes view-model values into them.
 */
package com.zomato.library.locations.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutAudioPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ZTextView closeText;

    @NonNull
    public final ZIconFontTextView playPauseIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ZTextView titleText;

    public AudioPlayerViewModel2 viewModel;

    public LayoutAudioPlayerBinding(Object obj, View view, ZTextView titleText, SeekBar seekBar, ConstraintLayout rootLayout, ZIconFontTextView playPauseIcon, ZTextView closeText) {
        // The 3 tells ViewDataBinding to reserve three observable slots. The subclass uses them
        // for the title, seek bar maximum and player state LiveData.
        super(obj, view, 3);
        this.titleText = titleText;
        this.seekBar = seekBar;
        this.rootLayout = rootLayout;
        this.playPauseIcon = playPauseIcon;
        this.closeText = closeText;
    }

    public abstract void setAudioPlayerViewModel(AudioPlayerViewModel2 audioPlayerViewModel);
}
