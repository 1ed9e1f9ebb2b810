package com.application.zomato.red.screens.search.recyclerview.viewmodel;

import android.view.View;

/** The click on a plan section row: it becomes the selected one. */
public final class PlanSectionClickAction implements View.OnClickListener {

    private final PlanSectionViewModel viewModel;

    public PlanSectionClickAction(PlanSectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        viewModel.setSelected(true);
        if (viewModel.selectionListener != null) {
            viewModel.selectionListener.onSectionSelected(viewModel);
        }
    }
}
