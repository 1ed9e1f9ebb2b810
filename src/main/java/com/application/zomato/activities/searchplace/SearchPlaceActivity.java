package com.application.zomato.activities.searchplace;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.activities.searchplace.recyclerview.LocationAdapter;
import com.application.zomato.activities.searchplace.recyclerview.LocationItem;
import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData;
import com.zomato.commons.network.NetworkCallback;
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl;
import com.zomato.library.locations.search.model.LocationSearchItem;
import com.zomato.library.locations.search.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place: its list starts with the "use my current location" row, whose tap fetches the
 * device's location and ends the screen with it ({@link #EXTRA_LATITUDE}, {@link #EXTRA_LONGITUDE}).
 * The text typed above it is searched, and the places found follow that row; a tap on one ends the
 * screen with it (and its name, {@link #EXTRA_PLACE_NAME}).
 */
public class SearchPlaceActivity extends AppCompatActivity {

    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_PLACE_NAME = "place_name";

    public SearchPlacePresenter presenter;
    public LocationAdapter adapter;
    public EditText searchInput;
    private final LocationSearchResultsFetcherImpl fetcher = new LocationSearchResultsFetcherImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SearchPlacePresenter(this, new SearchPlacePresenterCallback(this));
        adapter = new LocationAdapter(new SearchPlaceHolder(presenter));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        searchInput = new EditText(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(searchInput);
        root.addView(list);
        setContentView(root);
    }

    /** The places found for [query] follow the current-location row (a blank or failed search leaves none). */
    private void search(String query) {
        fetcher.fetchResults(query, new NetworkCallback<SearchResult>() {
            @Override
            public void onSuccess(SearchResult response) {
                showPlaces(response.getSearchItems());
            }

            @Override
            public void onFailure(Throwable t) {
                showPlaces(new ArrayList<>());
            }
        });
    }

    private void showPlaces(List<LocationSearchItem> places) {
        List<RecyclerViewItemData> rows = new ArrayList<>(adapter.items.subList(0, 1));
        for (LocationSearchItem place : places) {
            if (place.getLocation() != null) {
                rows.add(new LocationItem(place.getTitle(), place.getLocation().getEntityLatitude(), place.getLocation().getEntityLongitude()));
            }
        }
        adapter.setData(rows);
    }
}
