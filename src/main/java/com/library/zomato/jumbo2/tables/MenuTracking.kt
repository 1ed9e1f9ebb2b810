package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/** A row of the menu entities tracking table: its columns by name. */
class MenuTracking(val values: JSONObject = JSONObject())
