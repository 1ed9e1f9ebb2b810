package com.application.zomato;

/**
 * Ids of the app's bindable variables and properties, as the binding classes use them in
 * setVariable, notifyPropertyChanged and onFieldChange. 0 stands for "all properties".
 */
public class BR {
    public static final int _all = 0;
    public static final int audioViewModel = 19;
    public static final int data = 123;
    public static final int playerViewModel = 279;
    public static final int resViewModel = 412;
    public static final int viewModel = 651;
    public static final int vm = 653;
}
