package com.zomato.ui.android.nitro.responseitem;

import java.util.ArrayList;

/**
 * A response row's content: its question and the answers to pick from.
 */
public class ResponseItemData<T> {

    public String title;
    public ArrayList<T> items;

    public ResponseItemData(String title, ArrayList<T> items) {
        this.title = title;
        this.items = items;
    }
}
