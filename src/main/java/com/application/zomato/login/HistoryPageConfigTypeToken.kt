/*
 * Gives Gson a type token that carries the HistoryPageConfig type.
 */
package com.application.zomato.login

import com.application.zomato.appconfig.HistoryPageConfig
import com.google.gson.reflect.TypeToken

class HistoryPageConfigTypeToken : TypeToken<HistoryPageConfig>()
