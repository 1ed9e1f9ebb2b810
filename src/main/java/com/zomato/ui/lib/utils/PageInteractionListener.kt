package com.zomato.ui.lib.utils

/** Hears a hosted page's interactions. */
interface PageInteractionListener
