package com.zomato.ui.atomiclib.utils.rv.data;

/** List data that names its kind ("MIXED_PILLS", ...). */
public interface ListTypeData {
    String getListType();
}
