package com.zomato.android.zcommons.nocontentview;

/** Kinds of no-content view, as NoContentViewData.type / viewType / ncvType values. */
public final class NoContentViewType {
    public static final int CUSTOM = -1;
    public static final int DEFAULT = 1;
    public static final int EMPTY = 2;

    private NoContentViewType() {
    }
}
