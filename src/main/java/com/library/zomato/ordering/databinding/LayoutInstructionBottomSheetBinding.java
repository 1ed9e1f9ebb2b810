package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout layout_instruction_bottom_sheet: its root only. */
public abstract class LayoutInstructionBottomSheetBinding extends ViewDataBinding {

    protected LayoutInstructionBottomSheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
