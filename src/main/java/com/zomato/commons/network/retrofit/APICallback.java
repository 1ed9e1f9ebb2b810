package com.zomato.commons.network.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback whose subclasses either override onResponse/onFailure, or the
 * onResponseImpl/onFailureImpl pair that those two hand on to.
 */
public abstract class APICallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponseImpl(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailureImpl(call, t);
    }

    public void onResponseImpl(Call<T> call, Response<T> response) {
    }

    public void onFailureImpl(Call<T> call, Throwable t) {
    }
}
