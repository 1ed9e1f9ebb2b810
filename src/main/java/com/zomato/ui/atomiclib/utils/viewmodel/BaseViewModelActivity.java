/*
 * Base activity whose final onCreate calls createBinding, then createViewModel with the
 * saved-instance bundle, then setupViews, and which afterwards relays onStart, onResume, onStop
 * and onDestroy to that view model. Every lifecycle override shown is final, so subclasses hook in
 * only through those three abstract methods.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

/**
 * BaseViewModelActivity is an extension of the AppCompatActivity. It forwards the activity
 * lifecycle to its ViewModel.
 */
public abstract class BaseViewModelActivity<B extends ViewDataBinding, T extends ViewModel> extends AppCompatActivity {

    /**
     * Null until createViewModel returns inside onCreate; each lifecycle relay checks for null
     * before calling it.
     */
    public T viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned binding is not stored here; a subclass that needs it must keep its own
        // reference.
        createBinding();
        viewModel = createViewModel(savedInstanceState);

        setupViews();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public final void onResume() {
        // The view model hears onResume, onStop and onDestroy before the activity's super call,
        // but onStart only after it.
        if (viewModel != null) {
            viewModel.onResume();
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        if (viewModel != null) {
            viewModel.onStop();
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @NonNull
    public abstract B createBinding();

    @NonNull
    public abstract T createViewModel(Bundle savedInstanceState);

    @NonNull
    public abstract void setupViews();
}
