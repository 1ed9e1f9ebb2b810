package com.zomato.ui.atomiclib.data.interfaces;

import android.view.View;

/** A click on one of a snippet's actions. */
public interface ActionClickListener {
    void onClick(View view);
}
