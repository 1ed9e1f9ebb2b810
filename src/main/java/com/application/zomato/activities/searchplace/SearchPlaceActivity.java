package com.application.zomato.activities.searchplace;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.activities.searchplace.recyclerview.LocationAdapter;

/**
 * Picks a place: its list starts with the "use my current location" row, whose tap fetches the
 * device's location and ends the screen with it ({@link #EXTRA_LATITUDE}, {@link #EXTRA_LONGITUDE}).
 */
public class SearchPlaceActivity extends AppCompatActivity {

    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    public SearchPlacePresenter presenter;
    public LocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SearchPlacePresenter(this, new SearchPlaceActivity$PresenterCallback(this));
        adapter = new LocationAdapter(new SearchPlaceHolder(presenter));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
