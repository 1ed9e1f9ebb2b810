package com.zomato.ui.android.mvvm.repository;

/**
 * A screen's data source. It reports the course of each fetch to its Callback.
 */
public class Repository {

    public interface Callback {
        void onFetchStarted();

        void onDataFetched();

        void onFetchFailed(String reason);
    }
}
