package com.zomato.android.book.nitro.seatedflow;

import com.zomato.ui.android.nitro.itemzlistitem.ReasonListItemVM;

/** The seated flow as the host of its reason rows. */
public class SeatedFlowReasonHost implements ReasonListItemVM.SeatedFlowHost {
    public SeatedFlowViewModel viewModel;

    public SeatedFlowReasonHost(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
