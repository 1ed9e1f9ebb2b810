/*
 * Click listener whose branch is chosen by the integer id given at construction. Id 0, id 1 and
 * any other value each take their own branch.
 */
package com.library.zomato.ordering.menucart.rv.viewholders;

import android.view.View;

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet;

public final class CartFormClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction, so every click on one instance takes the same branch.
     */
    public final int listenerId;

    public CartFormClickListener(int listenerId) {
        this.listenerId = listenerId;
    }

    @Override
    public final void onClick(View view) {
        // The id selects which of the merged click actions runs
        switch (this.listenerId) {
            case 0:
                {
                    int flag = FormSnippetViewHolder.DEFAULT_FLAG;
                    return;
                }
            case 1:
                return;
            default:
                {
                    GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                    return;
                }
        }
    }
}
