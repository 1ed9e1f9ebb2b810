/*
 * Single hook through which a RecyclerView is handed over to be set up.
 */
package com.zomato.ui.atomiclib.utils.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewAttacher {
    void attachToRecyclerView(RecyclerView recyclerView);
}
