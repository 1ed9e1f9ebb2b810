package com.application.zomato.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.activities.searchplace.recyclerview.PredictedLocationItemVM;

/** Binding of the layout item_predicted_location: one predicted location row showing its place's name, tapped through its view model's click listener. */
public final class ItemPredictedLocationBinding extends ViewDataBinding {
    public PredictedLocationItemVM mViewModel;
    public long mDirtyFlags = -1L;

    public ItemPredictedLocationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(PredictedLocationItemVM viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (651 != variableId) {
            return false;
        }
        setViewModel((PredictedLocationItemVM) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of the view model (its place) binds the row again.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return localFieldId == 0;
    }

    @Override
    protected void executeBindings() {
        PredictedLocationItemVM viewModel;
        synchronized (this) {
            mDirtyFlags = 0L;
            viewModel = mViewModel;
        }
        // The row's tap is its view model's click listener; its text is the place's name.
        getRoot().setOnClickListener(viewModel != null ? viewModel.clickListener : null);
        ((TextView) ((ViewGroup) getRoot()).getChildAt(0)).setText(viewModel != null && viewModel.item != null ? viewModel.item.title : null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
