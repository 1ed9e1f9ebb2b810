package com.application.zomato.red.screens.search.recyclerview.viewmodel;

import android.view.View;

/** The click on a plan of the plan search list: it becomes the selected one. */
public final class PlanSearchItemClickAction implements View.OnClickListener {

    private final PlanSearchItemViewModel viewModel;

    public PlanSearchItemClickAction(PlanSearchItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        viewModel.setSelected(true);
        if (viewModel.selectionListener != null) {
            viewModel.selectionListener.onPlanSelected(viewModel);
        }
    }
}
