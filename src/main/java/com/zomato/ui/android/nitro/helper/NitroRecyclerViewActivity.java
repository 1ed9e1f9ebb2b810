/*
 * Sets up a screen whose layout holds a recycler view, a progress view and a no-content view. Its
 * toolbar actions go to a ToolbarActionListener built on this activity.
 */
package com.zomato.ui.android.nitro.helper;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public class NitroRecyclerViewActivity extends ZToolBarActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before the layout is set, as Android requires for activities.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nitro_recylcerview_activity);
        setupToolbar("", true, 0,
                new ToolbarActionListener(this));

        RecyclerView recyclerView = findViewById(R.id.root_recyclerview);
        ZProgressView progressView = findViewById(R.id.root_progressview);
        NoContentView noContentView = findViewById(R.id.root_nocontent);
    }
}
