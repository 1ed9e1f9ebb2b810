package com.zomato.android.zcommons.utils

/** Marks a Retrofit service interface of the app, created through CommonsKitHelper.getService. */
interface BaseApiService
