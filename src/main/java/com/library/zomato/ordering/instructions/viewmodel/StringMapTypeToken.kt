/*
 * Captures Map<String, String> as a full generic type for Gson deserialisation.
 */
package com.library.zomato.ordering.instructions.viewmodel

import com.google.gson.reflect.TypeToken

class StringMapTypeToken :
    TypeToken<Map<String, String>>()
