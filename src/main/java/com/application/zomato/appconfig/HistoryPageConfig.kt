package com.application.zomato.appconfig

import java.io.Serializable

/**
 * History page settings from the app config, parsed with Gson.
 */
class HistoryPageConfig : Serializable
