package com.zomato.ui.android.databinding;

import android.view.View;

import com.zomato.ui.android.nitro.header.mvvm.viewmodel.SectionHeaderRvVM;

/** Binding of a section header row (layout item_header_layout); it holds the row's view model. */
public abstract class SectionHeaderRvBinding extends RootOnlyBinding {

    /** Read by callers before binding, as the generated class's static initialiser guard. */
    public static int classInit;

    protected SectionHeaderRvVM viewModel;

    protected SectionHeaderRvBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(SectionHeaderRvVM viewModel) {
        this.viewModel = viewModel;
    }

    public SectionHeaderRvVM getViewModel() {
        return viewModel;
    }
}
