package com.application.zomato.di;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule {

    /**
     * The server's base URL comes from the setting app.baseUrl (the local stand-in server in tests and runs).
     */
    public Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("app.baseUrl", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
