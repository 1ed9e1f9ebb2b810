package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout layout_instruction_bottom_sheet: its root only. */
public abstract class LayoutInstructionBottomSheetBinding extends RootOnlyBinding {

    protected LayoutInstructionBottomSheetBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
