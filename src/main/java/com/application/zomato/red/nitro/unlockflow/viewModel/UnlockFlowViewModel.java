package com.application.zomato.red.nitro.unlockflow.viewModel;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** The gold unlock page; its interaction retries the unlock after a failure. */
public class UnlockFlowViewModel extends ViewModel {

    public interface Interaction {
        void retry();
    }

    public final Interaction interaction;

    public UnlockFlowViewModel(Interaction interaction) {
        this.interaction = interaction;
    }
}
