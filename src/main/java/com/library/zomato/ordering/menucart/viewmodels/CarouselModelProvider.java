package com.library.zomato.ordering.menucart.viewmodels;

/**
 * What the customisation sheet hands the navigation listener when it asks for the view model of
 * its photo carousel (the carousel model's provider).
 */
public interface CarouselModelProvider {
}
