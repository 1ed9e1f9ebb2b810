package com.application.zomato.di;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule {

    /**
     * The server's base URL comes from the setting zomato.base_url.
     */
    public Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("zomato.base_url", "http://localhost/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
