package com.zomato.android.zcommons.utils

/** The app's common utils helper that CommonsAppConfig.commonsUtils hands out. */
interface CommonsUtils
