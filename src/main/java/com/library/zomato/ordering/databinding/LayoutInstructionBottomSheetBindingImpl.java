package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout layout_instruction_bottom_sheet; it has no variables, so there is nothing to bind. */
public class LayoutInstructionBottomSheetBindingImpl extends LayoutInstructionBottomSheetBinding {

    public LayoutInstructionBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
