package com.application.zomato.red.screens.search.recyclerview.viewmodel;

import com.application.zomato.red.data.PlanSectionItem;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** A plan section row: its item and whether it is the selected one. A click selects it. */
public class PlanSectionViewModel extends ViewModel {

    public interface SelectionListener {
        void onSectionSelected(PlanSectionViewModel section);
    }

    public PlanSectionItem item;
    public boolean selected;
    public SelectionListener selectionListener;

    public PlanSectionViewModel(PlanSectionItem item, SelectionListener selectionListener) {
        this.item = item;
        this.selectionListener = selectionListener;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }
}
