package com.application.zomato.user.profile.beenhere.rv;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** A row of the user's been-here list: one restaurant the user has visited. */
public class BeenHereRowItem extends ViewModel {
}
