/*
 * Builds a RecyclerView view holder for a section header row. create inflates the header layout
 * and binds it through data binding. It then widens the row's left and right padding and attaches
 * a new SectionHeaderRvVM, which the BindingViewHolder base keeps alongside the binding. Items
 * reach the view model later through the base holder, not through create.
 */
package com.zomato.ui.android.nitro.header.mvvm.viewholder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.databinding.SectionHeaderRvBinding;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.SectionHeaderRvVM;
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder;

public final class SectionHeaderRvViewHolder<T extends SectionHeaderRvData> extends BindingViewHolder<T, SectionHeaderRvVM<T>> {
    /**
     * The binding is expected to hold this same view model already, as create sets it with
     * setViewModel before calling here.
     */
    public SectionHeaderRvViewHolder(ViewDataBinding binding, SectionHeaderRvVM<T> vm) {
        super(binding, vm);
    }

    public static SectionHeaderRvViewHolder create(RecyclerView parent) {
        // 1) inflate the header layout
        View v = android.support.v4.media.d_2.d(parent, R.layout.item_header_layout, parent, false);

        // 2) bind via the generated class
        int bindingInit = SectionHeaderRvBinding.classInit;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.c_2.a;
        SectionHeaderRvBinding binding = (SectionHeaderRvBinding) androidx.databinding.DataBindingUtil.bind(v);

        // 3) apply side padding from dimens
        int pad = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding);
        View root = binding.getRoot();
        // Only the horizontal padding is replaced, using the nitro_side_padding dimension on both
        // sides; the top and bottom padding from the layout are kept.
        root.setPadding(
            pad,
            root.getPaddingTop(),
            pad,
            root.getPaddingBottom()
        );

        // 4) attach the ViewModel
        SectionHeaderRvVM vm = new SectionHeaderRvVM<>((SectionHeaderRvVM.OnItemClickListener) null);
        binding.setViewModel(vm);

        // 5) return the view holder
        return new SectionHeaderRvViewHolder(binding, vm);
    }
}
