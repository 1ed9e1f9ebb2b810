/*
 * Declares the typed view handles for the location audio recording layout: root frame, header,
 * content area, play and close icons, title and time text. It also holds two variables, an
 * AudioPlayerViewModel2 for playback and a ZCommonsViewModelDelegate for recording.
 * LocationAudioBindingImpl turns the delegate's recording state into view visibility and hands the
 * player model to an included player layout.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2;
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelDelegate;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LocationAudioBinding extends ViewDataBinding {
    public static final int sDefaultIndex = 0;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ZIconFontTextView closeIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ZIconFontTextView playIcon;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ZTextView timeText;

    @NonNull
    public final ZTextView titleView;
    /**
     * Read by the subclass as an AudioRecordingProvider, which supplies the recording state and
     * time.
     */
    public ZCommonsViewModelDelegate playerViewModel;

    public AudioPlayerViewModel2 viewModel;

    public LocationAudioBinding(Object obj, View view, FrameLayout rootFrame, LinearLayout headerLayout, ConstraintLayout contentLayout, ZIconFontTextView playIcon, ZIconFontTextView closeIcon, ZTextView titleView, ZTextView timeText) {
        // Two observable slots, one for recording state and one for recording time.
        super(obj, view, 2);
        this.rootFrame = rootFrame;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.playIcon = playIcon;
        this.closeIcon = closeIcon;
        this.titleView = titleView;
        this.timeText = timeText;
    }

    public abstract void setViewModel(AudioPlayerViewModel2 audioPlayerViewModel);

    public abstract void setPlayerViewModel(ZCommonsViewModelDelegate zCommonsViewModelDelegate);

    @NonNull
    public static LocationAudioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates layout_location_audio through DataBindingUtil, which builds and returns the
        // binding generated for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.layout_location_audio, root, attachToRoot);
    }
}
