package com.zomato.android.book.nitro.seatedflow;

import com.zomato.ui.android.nitro.confirmationitem.ConfirmationItemVM;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** View model of the seated flow: its data, the confirmation shown for a picked reason, and the view state. */
public class SeatedFlowViewModel extends ViewModel {
    public SeatedFlowData seatedFlowData = new SeatedFlowData();
    public ConfirmationItemVM confirmationItemVM;
    public int viewState;
}
