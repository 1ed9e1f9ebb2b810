package com.application.zomato.login;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token that keeps the generic type HashMap<String, Object>, so JSON can be deserialized
 * into that map type.
 */
class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
    public HashMapTypeToken() {
    }
}
