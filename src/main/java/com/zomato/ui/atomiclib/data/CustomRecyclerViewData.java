package com.zomato.ui.atomiclib.data;

import java.io.Serializable;

/** A row of the older list adapters: its view type picks the row's holder. */
public class CustomRecyclerViewData implements Serializable {

    protected int type;

    public CustomRecyclerViewData() {
    }

    public CustomRecyclerViewData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
