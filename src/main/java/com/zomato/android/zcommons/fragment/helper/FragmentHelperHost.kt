package com.zomato.android.zcommons.fragment.helper

/** A screen that hosts the shared fragment helpers. */
interface FragmentHelperHost
