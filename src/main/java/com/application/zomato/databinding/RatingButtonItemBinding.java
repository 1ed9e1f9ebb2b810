/*
 * Binds one rating button to a model: setViewModel registers it for observation and schedules a
 * rebind; onFieldChange turns the model's selection and look changes into further rebinds; and
 * executeBindings copies the model's click handler, text and selected state onto the frame and its
 * label.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel;

/** Binding of the layout rating_button_item: one button of a rating scale, its number, and whether it is selected. */
public final class RatingButtonItemBinding extends ViewDataBinding {
    /**
     * Only frame_container is looked up by id, at slot 1; mapBindings fills slot 2, the label,
     * from the view's binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame_container, 1);
    }

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    private final TextView mboundView2;
    /**
     * Set through setViewModel, which also keeps the observation registered at local field 0 in
     * step with it.
     */
    public NpsReviewViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public RatingButtonItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RatingButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.frameContainer = (FrameLayout) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(NpsReviewViewModel viewModel) {
        // Registers the model at local field 0, so that its property changes reach onFieldChange;
        // a new model replaces the old registration, and null removes it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the model as changed, so the pending rebind has work to do.
            mDirtyFlags |= 1L;
        }
        // Tells listeners on this binding that variable 651, the one that setVariable accepts, has
        // changed.
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 651 is refused, so the caller learns this layout has no such variable.
        if (651 != variableId) {
            return false;
        }
        // Throws ClassCastException if something other than an NpsReviewViewModel is passed under
        // id 651.
        setViewModel((NpsReviewViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model's selection (594) or its look (22) changed, or all of it (0).
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 594 && fieldId != 22)) {
            // Changes from another slot, or to another property of the model, leave the views as
            // they are.
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Returning true lets the base class schedule the rebind that reapplies the model.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Reads the field once, so that every view below is bound from the same model.
        NpsReviewViewModel viewModel = mViewModel;
        // A tap on the button selects its rating.
        frameContainer.setOnClickListener(viewModel == null ? null : viewModel::onClick);
        // A null model counts as unselected: with viewModel null, selected is false, the frame
        // turns grey and the label dark, and the text is cleared.
        boolean selected = viewModel != null && viewModel.getSelected();
        mboundView2.setText(viewModel == null ? null : viewModel.getText());
        // The selected button is red with white text, the others grey with dark text.
        frameContainer.setSelected(selected);
        // The colours are resolved through the root's context on each rebind, because
        // executeBindings does not check which dirty bits are set.
        frameContainer.setBackgroundColor(ContextCompat.getColor(getRoot().getContext(), selected ? R.color.sushi_red_500 : R.color.sushi_grey_200));
        mboundView2.setTextColor(ContextCompat.getColor(getRoot().getContext(), selected ? R.color.sushi_white : R.color.sushi_grey_900));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2, outside the model's bit 1; the flag is still nonzero, so
            // hasPendingBindings reports true, and executeBindings rebinds all views whatever the
            // bits.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
