package com.zomato.ui.atomiclib.utils.rv.helper

/** List data that says how much of a grid row it takes. */
interface SpanLayoutConfigHolder {
    var spanLayoutConfig: SpanLayoutConfig?
}
