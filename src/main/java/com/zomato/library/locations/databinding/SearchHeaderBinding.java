/*
 * Abstract binding for a search header layout: a header view with a separator, a search bar, a
 * multi-address tag, a list and a progress frame inside a root constraint layout. The
 * implementation subclass hands in the views, and this class keeps them in final fields and
 * observes nothing.
 */
package com.zomato.library.locations.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public abstract class SearchHeaderBinding extends ViewDataBinding {

    @NonNull
    public final View header;

    @NonNull
    public final ZTextView multiAddressTag;

    @NonNull
    public final FrameLayout progressView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final VSearchBar searchBar;

    @NonNull
    public final NitroZSeparator separator;

    /**
     * Arguments are positional; the constraint layout comes third and the progress frame fourth,
     * which is not the field order.
     */
    public SearchHeaderBinding(Object obj, View view, View view2, ZTextView zTextView, ConstraintLayout constraintLayout, FrameLayout frameLayout, RecyclerView recyclerView, VSearchBar vSearchBar, NitroZSeparator nitroZSeparator) {
        super(obj, view, 0);
        this.header = view2;
        this.multiAddressTag = zTextView;
        this.rootLayout = constraintLayout;
        this.progressView = frameLayout;
        this.recyclerView = recyclerView;
        this.searchBar = vSearchBar;
        this.separator = nitroZSeparator;
    }
}
