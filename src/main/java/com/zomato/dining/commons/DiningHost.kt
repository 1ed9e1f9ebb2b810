package com.zomato.dining.commons

/** A screen that hosts the dining pages. */
interface DiningHost
