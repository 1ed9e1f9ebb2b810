/*
 * Binds an AudioPlayerViewModel2 to the audio player views by observing three LiveData values:
 * title text, seek bar maximum and player state. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under the
 * lock, recomputes each dirty value and pushes it to the views. A full rebind or a new view model
 * marks every value dirty, while a single LiveData change refreshes only the views that depend on
 * it.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LayoutAudioPlayerBindingImpl extends LayoutAudioPlayerBinding {

    /**
     * Views found by id rather than by binding tag. Slot 5 of the six-entry array that mapBindings
     * fills comes from here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits: 1 title text, 2 seek bar max, 4 player state, 8 view model, 16 full rebind
    public long mDirtyFlags = -1;

    static {

        sViewsWithIds.put(R.id.location_audio_delete_button, 5);
    }

    public LayoutAudioPlayerBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String titleValue = null;
        int seekBarMax = 0;
        int seekBarVisibility = 0;
        int closeTextVisibility = 0;
        String iconText = null;
        // Reading and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AudioPlayerViewModel2 audioPlayerViewModel = this.viewModel;
        // Each mask joins one value bit with 8 and 16: 25 = 16|8|1 for the title, 26 for the seek
        // bar maximum and 28 for the player state. A new view model or a full rebind therefore
        // recomputes all three.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> titleData = audioPlayerViewModel != null ? audioPlayerViewModel.getTitleText() : null;
                // Re-registers slot 0 against the current LiveData, replacing any observer on a
                // previous view model's LiveData. Later changes come back through onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    titleValue = titleData.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<Integer> maxData = audioPlayerViewModel != null ? audioPlayerViewModel.getSeekBarMax() : null;
                updateLiveDataRegistration(1, maxData);
                // safeUnbox turns a missing or null value into 0, so the seek bar maximum becomes
                // 0 when there is no view model.
                seekBarMax = ViewDataBinding.safeUnbox(maxData != null ? maxData.getValue() : null);
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<Integer> stateData = audioPlayerViewModel != null ? audioPlayerViewModel.getPlayerState() : null;
                updateLiveDataRegistration(2, stateData);
                int state = ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : null);
                // Example: state 99 gives seek bar GONE (8), close text VISIBLE (0) and the play
                // glyph. State 1 shows the seek bar, hides the close text and picks the pause
                // glyph. A null state unboxes to 0 and, like any other value, shows the seek bar
                // with the play glyph.
                boolean hideSeekBar = state == 99;
                boolean showPauseIcon = state == 1;
                if ((dirtyFlags & 28) != 0) {
                    dirtyFlags = hideSeekBar ? dirtyFlags | 64 | 256 : dirtyFlags | 32 | 128;
                }
                if ((dirtyFlags & 28) != 0) {
                    dirtyFlags = showPauseIcon ? dirtyFlags | 1024 : dirtyFlags | 512;
                }
                seekBarVisibility = hideSeekBar ? 8 : 0;
                closeTextVisibility = hideSeekBar ? 0 : 8;
                iconText = this.playPauseIcon.getResources().getString(showPauseIcon ? R.string.icon_font_mer_pause : R.string.icon_font_play);
            }
        }
        // Views are written only after every value is computed, and only for groups whose bits
        // were dirty, so unchanged views keep their current content.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((26 & dirtyFlags) != 0) {
            this.seekBar.setMax(seekBarMax);
        }
        if ((dirtyFlags & 28) != 0) {
            this.seekBar.setVisibility(seekBarVisibility);
            TextViewBindingAdapter.setText(this.playPauseIcon, iconText);
            this.closeText.setVisibility(closeTextVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 16 left by invalidateAll, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone falls inside every mask
            // executeBindings tests.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            // LiveData observers report fieldId 0, so other ids are ignored and false reports that
            // nothing changed.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            // Slot 1 holds the seek bar maximum, so onEventChanged marks bit 2. Slot 2 holds
            // player state, marked as bit 4 by onStateChanged.
            return onEventChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onStateChanged(fieldId);
    }

    @Override // com.zomato.library.locations.databinding.LayoutAudioPlayerBinding
    public final void setAudioPlayerViewModel(AudioPlayerViewModel2 audioPlayerViewModel) {
        this.viewModel = audioPlayerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Announces the change under 653, the same id setVariable accepts. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(653);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only id 653 is handled and any other id returns false. An object of another type fails
        // the cast.
        if (653 != variableId) {
            return false;
        }
        setAudioPlayerViewModel((AudioPlayerViewModel2) obj);
        return true;
    }

    private LayoutAudioPlayerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array slots map to views as 0 root, 1 play or pause icon, 2 close text, 3 seek bar and 4
        // title. They must match the layout's binding tags.
        super(bindingComponent, view, (ZTextView) bindings[4], (SeekBar) bindings[3], (ConstraintLayout) bindings[0], (ZIconFontTextView) bindings[1], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the tags mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.seekBar.setTag(null);
        this.rootLayout.setTag(null);
        this.playPauseIcon.setTag(null);
        this.closeText.setTag(null);
        // Links the binding to its root view so it can be looked up from that view later.
        setRootTag(view);
        // Starts with a full rebind so the first executeBindings fills every view.
        invalidateAll();
    }

    public final boolean onEventChanged(int fieldId) {
        // Returns true only for fieldId 0, after marking the seek bar maximum dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onStateChanged(int fieldId) {
        // Returns true only for fieldId 0, after marking the player state dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
