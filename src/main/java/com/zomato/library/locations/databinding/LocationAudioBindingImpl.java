/*
 * Drives the location audio views from two view models. Recording state and elapsed time come from
 * the delegate as LiveData, and the player view model is passed on to an included
 * LayoutAudioPlayerBinding. Setters and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock, maps the recording state to visibility
 * for the header, icons, title, time text, containers and included player, then runs the included
 * binding's own pass. Invalidation and the lifecycle owner are forwarded to the included binding
 * so both stay in step.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel2;
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelDelegate;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingProvider;

public final class LocationAudioBindingImpl extends LocationAudioBinding {
    /**
     * Fourteen binding slots, matching the count passed to mapBindings, with one included layout
     * recorded below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    public static final SparseIntArray sViewsWithIds;
    public final LayoutAudioPlayerBinding audioPlayerBinding;

    @NonNull
    public final LinearLayout playerContainer;
    // Bits: 1 recording state, 2 recording time, 4 view model, 8 player view model, 16 full rebind
    public long mDirtyFlags = -1;

    static {
        String[] strArr = {"layout_audio_player"};
        // The layout_audio_player include sits inside the view at slot 1, and its binding is
        // placed in slot 9.
        sIncludes.setIncludes(1, strArr, new int[]{9}, new int[]{R.layout.layout_audio_player});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 10 to 13 are found by view id rather than by binding tag.
        sparseIntArray.put(R.id.location_audio_header, 10);
        sViewsWithIds.put(R.id.location_audio_subtitle, 11);
        sViewsWithIds.put(R.id.location_audio_instruction_subtitle2, 12);
        sViewsWithIds.put(R.id.location_audio_instruction_subtitle3, 13);
    }

    public LocationAudioBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String recordingTimeValue = null;
        boolean isStateZero = false;
        boolean isStateOne = false;
        int hiddenWhenZero = 0;
        int visibleWhenZero = 0;
        int visibleWhenOne = 0;
        int containerVisibility;
        int playerVisibility;
        // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AudioPlayerViewModel2 audioPlayerViewModel = this.viewModel;
        // The delegate is read through the AudioRecordingProvider type it is assignable to.
        AudioRecordingProvider recordingProvider = this.playerViewModel;
        // The masks are 25 = 16|8|1 for recording state, 26 = 16|8|2 for recording time, 27 for
        // either and 20 = 16|4 for the player view model. A new delegate or a full rebind
        // refreshes both recording values.
        if ((27 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                LiveData<Integer> stateData = recordingProvider != null ? recordingProvider.getRecordingState() : null;
                // Slot 0 observes the recording state; its changes return through onFieldChange as
                // localFieldId 0.
                updateLiveDataRegistration(0, stateData);
                // A null state unboxes to 0 and is treated the same as state 0.
                int state = ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : null);
                isStateZero = state == 0;
                isStateOne = state == 1;
                if ((dirtyFlags & 25) != 0) {
                    dirtyFlags = isStateZero ? dirtyFlags | 256 | 16384 | 65536 : dirtyFlags | 128 | 8192 | 32768;
                }
                if ((dirtyFlags & 25) != 0) {
                    dirtyFlags |= isStateOne ? 4096L : 2048L;
                }
                // With 8 as GONE and 0 as VISIBLE, these values hide the title at state 0, show
                // the header and close icon only at state 0, and show the play icon and time only
                // at state 1.
                hiddenWhenZero = isStateZero ? 8 : 0;
                visibleWhenZero = isStateZero ? 0 : 8;
                visibleWhenOne = isStateOne ? 0 : 8;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<String> recordingTime = recordingProvider != null ? recordingProvider.getRecordingTime() : null;
                updateLiveDataRegistration(1, recordingTime);
                if (recordingTime != null) {
                    recordingTimeValue = recordingTime.getValue();
                }
            }
        }
        if ((dirtyFlags & 25) != 0) {
            boolean isStateZeroOrOne = isStateZero || isStateOne;
            if ((dirtyFlags & 25) != 0) {
                dirtyFlags = isStateZeroOrOne ? dirtyFlags | 64 | 1024 : dirtyFlags | 32 | 512;
            }
            // Example: state 0 or 1 shows the player container and content layout and hides the
            // included player. Any other state, say 2, hides the containers, shows the player,
            // keeps the title, and hides the header, close icon, play icon and time.
            containerVisibility = isStateZeroOrOne ? 0 : 8;
            playerVisibility = isStateZeroOrOne ? 8 : 0;
        } else {
            // These defaults never reach a view, because the visibility block below tests the same
            // bits.
            containerVisibility = 0;
            playerVisibility = 0;
        }
        if ((25 & dirtyFlags) != 0) {
            this.headerLayout.setVisibility(visibleWhenZero);
            this.audioPlayerBinding.getRoot().setVisibility(playerVisibility);
            this.playerContainer.setVisibility(containerVisibility);
            this.contentLayout.setVisibility(containerVisibility);
            this.playIcon.setVisibility(visibleWhenOne);
            this.closeIcon.setVisibility(visibleWhenZero);
            this.titleView.setVisibility(hiddenWhenZero);
            this.timeText.setVisibility(visibleWhenOne);
        }
        if ((20 & dirtyFlags) != 0) {
            // The player view model is forwarded only when it or everything changed. The included
            // binding then observes its own LiveData.
            this.audioPlayerBinding.setAudioPlayerViewModel(audioPlayerViewModel);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.timeText, recordingTimeValue);
        }
        // Runs the included binding's pending updates in the same pass, whether or not this
        // binding had dirty bits.
        ViewDataBinding.executeBindingsOn(this.audioPlayerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included player binding also counts.
        if (this.audioPlayerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // Invalidates the included binding too, so a full rebind also refreshes the player views.
        this.audioPlayerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            // Slot 0 is recording state, marked as bit 1 by onPlayerEventChanged. Slot 1 is
            // recording time, marked as bit 2 by onPlayerStateChanged.
            return onPlayerEventChanged(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onPlayerStateChanged(fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its LiveData.
        this.audioPlayerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPlayerViewModel(ZCommonsViewModelDelegate zCommonsViewModelDelegate) {
        this.playerViewModel = zCommonsViewModelDelegate;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Bit 8 makes the next pass re-register both recording LiveData against the new delegate.
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(AudioPlayerViewModel2 audioPlayerViewModel) {
        this.viewModel = audioPlayerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Bit 4 only re-forwards the player view model; the recording views are not recomputed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 19 sets the player view model and 279 sets the recording delegate; other ids return
        // false.
        if (19 == variableId) {
            setViewModel((AudioPlayerViewModel2) obj);
        } else {
            if (279 != variableId) {
                return false;
            }
            setPlayerViewModel((ZCommonsViewModelDelegate) obj);
        }
        return true;
    }

    private LocationAudioBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slot order: 1 root frame, 3 header, 4 content layout, 5 play icon, 8 close icon, 7
        // title, 6 time text. Slot 0 is the outer linear layout and slot 2 the player container.
        super(bindingComponent, view, (FrameLayout) bindings[1], (LinearLayout) bindings[3], (ConstraintLayout) bindings[4], (ZIconFontTextView) bindings[5], (ZIconFontTextView) bindings[8], (ZTextView) bindings[7], (ZTextView) bindings[6]);
        this.mDirtyFlags = -1;
        ZTextView headerText = (ZTextView) bindings[10];
        ZTextView instructionSubtitle2 = (ZTextView) bindings[12];
        ZTextView instructionSubtitle3 = (ZTextView) bindings[13];
        ZTextView subtitleText = (ZTextView) bindings[11];
        this.rootFrame.setTag(null);
        this.headerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        LayoutAudioPlayerBinding layoutAudioPlayerBinding = (LayoutAudioPlayerBinding) bindings[9];
        this.audioPlayerBinding = layoutAudioPlayerBinding;
        // Registers the included binding as a child of this one.
        setContainedBinding(layoutAudioPlayerBinding);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.playerContainer = linearLayout;
        linearLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.playIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.titleView.setTag(null);
        this.timeText.setTag(null);
        setRootTag(view);
        // A full rebind at creation fills every view on the first pass.
        invalidateAll();
    }

    private boolean onPlayerEventChanged(int fieldId) {
        // Only fieldId 0, the LiveData change itself, marks bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onPlayerStateChanged(int fieldId) {
        // Only fieldId 0 marks bit 2, the recording time.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
