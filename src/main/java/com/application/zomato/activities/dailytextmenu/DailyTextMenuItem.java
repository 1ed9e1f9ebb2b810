/*
 * Wraps one day's dish adapter for a list: the constructor decides once whether the no-content
 * view shows, and attachToRecyclerView installs the adapter, adding a linear layout manager only
 * when the list has none.
 */
package com.application.zomato.activities.dailytextmenu;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewAttacher;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** One day's text menu: its list of dishes, or the no-content view when the day has none. */
public class DailyTextMenuItem extends ViewModel implements RecyclerViewAttacher {

    public boolean showNoContentView;
    public RecyclerView.Adapter<?> adapter;

    public DailyTextMenuItem(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter counts as empty; the flag is set only here, so later changes to the
        // adapter's items don't update it.
        this.showNoContentView = adapter == null || adapter.getItemCount() == 0;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A layout manager already on the list is kept rather than replaced.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }
}
