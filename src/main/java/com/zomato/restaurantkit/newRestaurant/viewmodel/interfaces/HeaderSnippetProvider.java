/*
 * Observable source that supplies a feed header snippet with both its data and the listener that
 * handles its events.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public interface HeaderSnippetProvider
    extends Observable
{

    public abstract FeedHeaderSnippet.FeedHeaderListener getHeaderListener();

    public abstract FeedHeaderSnippet.Data getHeaderData();
}
