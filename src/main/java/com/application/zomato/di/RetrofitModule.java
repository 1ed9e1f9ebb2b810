package com.application.zomato.di;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule {

    /**
     * The server's base URL is the app's main one, from NetworkConfigHolder's setting.
     */
    public Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(com.zomato.commons.network.NetworkConfigHolder.baseUrl(null))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
