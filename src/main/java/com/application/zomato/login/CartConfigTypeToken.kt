/*
 * Gives Gson a type token that carries the CartConfig type.
 */
package com.application.zomato.login

import com.application.zomato.appconfig.CartConfig
import com.google.gson.reflect.TypeToken

class CartConfigTypeToken : TypeToken<CartConfig>()
