package com.zomato.ui.android.mvvm.viewmodel;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.mvvm.util.BindingUtils;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewAttacher;

/**
 * Binding adapters that generated bindings call directly.
 */
public class ViewModelBindings {

    private ViewModelBindings() {
    }

    /** Replaces only the top padding, keeping the other three sides. */
    public static void setPaddingTop(View view, int paddingTop) {
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(),
                view.getPaddingBottom());
    }

    /** Lets the list's view model set up its adapter, layout manager and scroll listener; a null model leaves the list as it is. */
    public static void bindRecyclerView(RecyclerView recyclerView, RecyclerViewAttacher viewModel) {
        if (viewModel != null) {
            viewModel.attachToRecyclerView(recyclerView);
        }
    }

    /** The same as bindRecyclerView, under the name the write-review binding calls. */
    public static void bindViewModel(RecyclerView recyclerView, RecyclerViewAttacher viewModel) {
        bindRecyclerView(recyclerView, viewModel);
    }

    /** Loads the image at url into imageView; with no url the image is cleared. */
    public static void loadImage(String url, ImageView imageView) {
        BindingUtils.loadImage(imageView, url, false);
    }
}
