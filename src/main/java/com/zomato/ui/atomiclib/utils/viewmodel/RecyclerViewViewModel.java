/*
 * Sets up a RecyclerView from three factory methods and carries its layout manager's saved state
 * through the view model's State. getInstanceState snapshots the current layout manager, the State
 * constructor copies that snapshot into savedLayoutState, and the next attachToRecyclerView
 * restores it onto a newly created layout manager and then clears it. A later attach without a new
 * State starts the layout manager from scratch.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerViewViewModel is an extension of the ViewModel. It sets up the adapter, layout manager
 * and scroll listener of a RecyclerView and keeps the layout manager's saved state.
 */
public abstract class RecyclerViewViewModel extends ViewModel
    implements RecyclerViewAttacher {

    public RecyclerView.LayoutManager layoutManager;
    /**
     * Pending snapshot taken from a restored State; cleared by the first attach so it is applied
     * only once.
     */
    public Parcelable savedLayoutState;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {

        layoutManager = createLayoutManager(recyclerView.getContext());
        // The state goes onto the layout manager before setLayoutManager, so it is already in
        // place when the RecyclerView receives it.
        if (savedLayoutState != null) {
            layoutManager.onRestoreInstanceState(savedLayoutState);
            savedLayoutState = null;
        }

        recyclerView.setAdapter(createAdapter());
        recyclerView.setLayoutManager(layoutManager);

        // A null from createScrollListener skips registration; the factory is then called a second
        // time to obtain the listener actually added.
        if (createScrollListener() != null) {
            recyclerView.addOnScrollListener(createScrollListener());
        }
    }

    @Override
    public final State getInstanceState() {
        return new RecyclerViewViewModelState(this);
    }

    public RecyclerViewViewModel(State state) {
        super(state);

        if (state instanceof RecyclerViewViewModelState) {
            savedLayoutState = ((RecyclerViewViewModelState) state).layoutManagerState;
        }
    }

    public RecyclerViewViewModel() {
    }

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract RecyclerView.OnScrollListener createScrollListener();

    public abstract RecyclerView.Adapter createAdapter();

    public static class RecyclerViewViewModelState extends State {

        public Parcelable layoutManagerState;

        public RecyclerViewViewModelState(RecyclerViewViewModel viewModel) {

            // With no attach yet the layout manager is null, so layoutManagerState stays null and
            // writeToParcel writes a null Parcelable.
            if (viewModel.layoutManager == null) {
                return;
            }

            layoutManagerState = viewModel.layoutManager.onSaveInstanceState();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(layoutManagerState, flags);
        }

        public RecyclerViewViewModelState(Parcel in) {
            super(in);
            // Reads back the single field writeToParcel wrote, using RecyclerView's class loader
            // to resolve the saved state's class.
            layoutManagerState = in.readParcelable(RecyclerView.LayoutManager.class.getClassLoader());
        }

        public static Creator<RecyclerViewViewModelState> CREATOR = new Creator<RecyclerViewViewModelState>() {
            @Override
            public RecyclerViewViewModelState createFromParcel(Parcel parcel) {
                return new RecyclerViewViewModelState(parcel);
            }

            @Override
            public RecyclerViewViewModelState[] newArray(int i) {
                return new RecyclerViewViewModelState[i];
            }
        };
    }
}
