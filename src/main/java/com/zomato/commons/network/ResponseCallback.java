package com.zomato.commons.network;

/** Receives the parsed body of a call, or the failure that ended it. */
public interface ResponseCallback<T> {
    void onSuccess(T response);

    void onFailure(Throwable t);
}
