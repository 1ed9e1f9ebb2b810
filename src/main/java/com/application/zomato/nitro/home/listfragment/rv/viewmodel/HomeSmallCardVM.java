package com.application.zomato.nitro.home.listfragment.rv.viewmodel;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** A small card of the home list. */
public class HomeSmallCardVM extends ViewModel {
}
