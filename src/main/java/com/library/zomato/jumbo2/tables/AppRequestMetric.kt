package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/** A row of the app request metrics table: the measured columns of one network request. */
class AppRequestMetric(val values: JSONObject)
