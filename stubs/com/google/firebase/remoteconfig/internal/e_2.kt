// Stands in for Remote Config's config container under its shrunk name (e_2): d holds the A/B
// testing experiments it carries.
package com.google.firebase.remoteconfig.internal

import org.json.JSONArray

class e_2(@JvmField val d: JSONArray = JSONArray())
