/*
 * Gson fills a Plan from its annotated keys; PlanData pairs that plan with a mutable selected
 * flag, and the view model wraps one PlanData with a listener. setSelected writes the flag into
 * that PlanData and then calls notifyChange; it never calls the listener.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.io.Serializable;

/** A plan in the plan search list: the plan's texts and prices, and whether it is selected. */
public class PlanSearchItemViewModel extends ViewModel {

    public static class Plan implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("formatted_buy_amount")
        public String formattedBuyAmount;
        @SerializedName("formatted_show_amount")
        public String formattedShowAmount;
    }

    public static class PlanData implements Serializable {
        public final Plan plan;
        /**
         * Mutable, unlike plan, so a selection change shows up for everything holding this same
         * PlanData.
         */
        public boolean selected;

        public PlanData(Plan plan, boolean selected) {
            this.plan = plan;
            this.selected = selected;
        }
    }

    public interface SelectionListener {
        void onPlanSelected(PlanSearchItemViewModel item);
    }

    public final PlanData planData;
    public SelectionListener selectionListener;

    public PlanSearchItemViewModel(PlanData planData, SelectionListener selectionListener) {
        this.planData = planData;
        this.selectionListener = selectionListener;
    }

    public void setSelected(boolean selected) {
        planData.selected = selected;
        // Without this call, views bound to the model keep showing the old selection.
        notifyChange();
    }
}
