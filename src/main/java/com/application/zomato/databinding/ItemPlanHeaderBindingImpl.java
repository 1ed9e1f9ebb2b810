/*
 * Binds an ItemPlanHeaderVM's data to a plan header row made of an image, a title and a subtitle,
 * with text, color and visibility for each text. setVariable registers the model in observation
 * slot 0. onFieldChange turns each notified field id into one dirty bit. executeBindings
 * recomputes and writes only the view properties whose masks intersect the pending bits, reading
 * everything from ViewModel.data.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.ItemPlanHeaderVM;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ItemPlanHeaderBindingImpl extends ItemPlanHeaderBinding {

    /**
     * Only the guideline is found by id, in slot 4; the other four views are located through their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_guideline, 4);
    }

    /**
     * Bit 0x1 means the whole model changed, bits 0x2 to 0x80 mean single fields changed, and
     * 0x100 means full invalidation; the initial -1 keeps every bit set until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemPlanHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no included layouts, so the superclass receives slots 1, 0, 3 and 2
        // directly as typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemPlanHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ZTextView) bindings[3]
            , (ZTextView) bindings[2]
            );
        // Binding tags on these views are cleared once mapping has located them.
        this.planImage.setTag(null);
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask in executeBindings, so this one bit makes the next
                // pass rewrite all seven view properties.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 651 sets the model, registers it in slot 0, marks 0x1 and requests a rebind;
        // any other id returns false.
        if (651 == variableId) {
            ItemPlanHeaderVM ViewModel = (ItemPlanHeaderVM) variable;
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(651);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 marks the whole model. Field 203 maps to the image bit 0x2, 214 to subtitle text
        // 0x4, 212 to subtitle color 0x8, 215 to subtitle visibility 0x10, 549 to title text 0x20,
        // 548 to title color 0x40 and 550 to title visibility 0x80. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 203) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                else if (fieldId == 214) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                else if (fieldId == 212) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                else if (fieldId == 215) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                else if (fieldId == 549) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                else if (fieldId == 548) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                else if (fieldId == 550) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets notifications during the pass queue
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemPlanHeaderVM ViewModel = mViewModel;
        String subtitleTextString = null;
        int titleTextColor = 0;
        String planImageUrlString;
        String titleText;
        int subtitleTextColor;
        int subtitleVisibility;
        int titleVisibility;

        // 0x1ff matches any pending bit; each inner mask pairs one field bit with 0x1 and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Worked example: a notification for field 212 sets 0x8, which matches only 0x109, so
            // only the subtitle color is recomputed and written to mboundView2.
            if ((dirtyFlags & 0x109L) != 0 && ViewModel != null) {
                String subtitleColor = ViewModel.data.subtitleColor;
                // A null color string falls back to NitroTextView.getTextColor(5) instead of being
                // parsed.
                subtitleTextColor = subtitleColor != null ? ResourceUtils.parseColor(subtitleColor) : NitroTextView.getTextColor(5);
            } else {
                subtitleTextColor = 0;
            }
            if ((dirtyFlags & 0x103L) != 0 && ViewModel != null) {
                planImageUrlString = ViewModel.data.imageUrl;
                // A null URL becomes an empty string before it is passed to loadImage.
                if (planImageUrlString == null) {
                    planImageUrlString = "";
                }
            } else {
                planImageUrlString = null;
            }
            if ((dirtyFlags & 0x121L) != 0 && ViewModel != null) {
                titleText = ViewModel.data.title;
                if (titleText == null) {
                    titleText = "";
                }
            } else {
                titleText = null;
            }
            // A text view is hidden only when a model is present and its text is null or empty;
            // with no model both stay VISIBLE.
            subtitleVisibility = (dirtyFlags & 0x111L) != 0 && ViewModel != null && TextUtils.isEmpty(ViewModel.data.subtitle) ? View.GONE : View.VISIBLE;
            titleVisibility = (dirtyFlags & 0x181L) != 0 && ViewModel != null && TextUtils.isEmpty(ViewModel.data.title) ? View.GONE : View.VISIBLE;
            // titleTextColor keeps its initial 0 when this mask misses, but that color is only
            // written under the same mask.
            if ((dirtyFlags & 0x141L) != 0 && ViewModel != null) {
                // The title color is parsed from the title color string
                String titleColor = ViewModel.data.titleColor;
                titleTextColor = titleColor != null ? ResourceUtils.parseColor(titleColor) : NitroTextView.getTextColor(5);
            }
            if ((dirtyFlags & 0x105L) != 0 && ViewModel != null) {
                String subtitle = ViewModel.data.subtitle;
                subtitleTextString = subtitle == null ? "" : subtitle;
            }
        } else {
            // These defaults are never written, because every write below needs a bit inside
            // 0x1ff.
            subtitleTextString = null;
            planImageUrlString = null;
            titleText = null;
            titleTextColor = 0;
            titleVisibility = 0;
            subtitleTextColor = 0;
            subtitleVisibility = 0;
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The image is reloaded only when the model or field 203 changed, or on full
            // invalidation.
            ViewModelBindings.loadImage(planImageUrlString, this.planImage);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.titleView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, subtitleTextString);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.mboundView2.setTextColor(subtitleTextColor);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.mboundView2.setVisibility(subtitleVisibility);
        }
    }
}
