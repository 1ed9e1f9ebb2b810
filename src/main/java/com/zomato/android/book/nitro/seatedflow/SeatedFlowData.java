package com.zomato.android.book.nitro.seatedflow;

import com.zomato.android.book.models.UserSeated;

import java.util.ArrayList;

/** The seated flow's state: the booking's seated data and the ids of the reasons picked so far. */
public class SeatedFlowData {
    public UserSeated userSeated;
    public ArrayList<Integer> selectedReasonIds = new ArrayList<>();
}
