/*
 * Gathers every host, listener and callback interface the home tabs screen must implement into one
 * contract. A single implementing class can then serve the tabs fragment, the bottom navigation,
 * the drawer, the gold toggle, dining and the home fragment callbacks together. The contract adds
 * no members of its own.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.android.zcommons.fragment.helper.FragmentHelperHost
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarListener
import com.zomato.android.zcommons.tabbed.goldtoggle.GoldToggleListener
import com.zomato.android.zcommons.utils.ScreenCallbacks
import com.zomato.dining.commons.DiningHost
import com.zomato.ui.lib.utils.PageInteractionListener

interface HomeTabsContract : TabsFragment.TabsHost, BottomNavigationBarListener, DrawerFragment.DrawerCallbacks, HomeTabListener, PageInteractionListener, FragmentHelperHost, ScreenCallbacks, TabsFragment.TabSelectionListener, TabsFragment.TabVisibilityListener, GoldToggleListener, com.library.zomato.ordering.home.HomeFragmentCallbacks, TabsFragment.TabsCallback, DiningHost
