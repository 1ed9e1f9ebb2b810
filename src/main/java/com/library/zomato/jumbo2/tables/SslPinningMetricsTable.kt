package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/** A row of the SSL pinning metrics table (app_ssl_pinning_metrics): the columns of one pinning check. */
class SslPinningMetricsTable(val values: JSONObject)
