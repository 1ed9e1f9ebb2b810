package com.zomato.ui.android.nitro.timeline.data;

import android.view.View;

import androidx.databinding.BaseObservable;

/**
 * The bound state of a timeline step: its data, and who hears a click on its action button.
 */
public class BaseTimeLineVM extends BaseObservable {

    public BaseTimeLineData data;
    public View.OnClickListener actionClickListener;
}
