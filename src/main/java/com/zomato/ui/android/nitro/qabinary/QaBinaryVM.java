/*
 * Holds the data for a two-action question row: a label plus a primary and a secondary click
 * listener. The constructor stores each value and sends a property-change notification after each
 * one.
 */
package com.zomato.ui.android.nitro.qabinary;

import android.view.View;

import androidx.annotation.NonNull;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public final class QaBinaryVM extends ViewModel {
    /**
     * The constructor never sets hint and caption, so they stay null until a caller assigns them.
     */
    public String label, hint, caption;
    public View.OnClickListener primaryClickListener, secondaryClickListener;

    public QaBinaryVM(@NonNull String label,
                      @NonNull View.OnClickListener primaryClickListener,
                      @NonNull View.OnClickListener secondaryClickListener) {
        super();
        this.label = label;
        notifyPropertyChanged(387);
        this.primaryClickListener = primaryClickListener;
        notifyPropertyChanged(315);
        this.secondaryClickListener = secondaryClickListener;
        notifyPropertyChanged(370);
    }
}
