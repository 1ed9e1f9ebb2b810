package com.application.zomato.red.nitro.unlockflow.viewModel;

import com.application.zomato.red.nitro.unlockflow.data.RenewalPlanData;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** The renewal card: its plan data, and the listener that opens its action's deep link. */
public class GoldRenewalViewModel extends ViewModel {

    public interface OnRenewalActionListener {
        void onRenewalAction(String deepLink);
    }

    public RenewalPlanData renewalPlanData;
    public OnRenewalActionListener onRenewalActionListener;

    public GoldRenewalViewModel(RenewalPlanData renewalPlanData, OnRenewalActionListener onRenewalActionListener) {
        this.renewalPlanData = renewalPlanData;
        this.onRenewalActionListener = onRenewalActionListener;
    }
}
