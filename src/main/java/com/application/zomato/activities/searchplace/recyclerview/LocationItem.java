package com.application.zomato.activities.searchplace.recyclerview;

/** A place that the place search predicts for the typed text: one predicted-location row. */
public class LocationItem {
}
