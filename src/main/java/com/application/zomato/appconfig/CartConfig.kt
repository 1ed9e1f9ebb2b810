package com.application.zomato.appconfig

import java.io.Serializable

/**
 * Cart settings from the app config, parsed with Gson.
 */
class CartConfig : Serializable
