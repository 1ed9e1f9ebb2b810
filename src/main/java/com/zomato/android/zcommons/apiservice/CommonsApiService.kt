package com.zomato.android.zcommons.apiservice

/** The commons kit's API calls (a Retrofit service); its calls are declared where a job needs them. */
interface CommonsApiService
