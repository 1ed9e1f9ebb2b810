package com.zomato.chatsdk.chatuikit.data

/** Whether a bot bubble's reply options show. */
enum class ZiaChildVisibility { VISIBLE, GONE }
