package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/** Margins and paddings of a view as dimension resources (0: none). */
data class LayoutConfigData(
    var marginStart: Int = 0,
    var marginEnd: Int = 0,
    var marginTop: Int = 0,
    var marginBottom: Int = 0,
    var paddingStart: Int = 0,
    var paddingEnd: Int = 0,
    var paddingTop: Int = 0,
    var paddingBottom: Int = 0,
) : Serializable {

    /** The margins named by side. */
    constructor(topMargin: Int, bottomMargin: Int, leftMargin: Int, rightMargin: Int) :
        this(marginStart = leftMargin, marginEnd = rightMargin, marginTop = topMargin, marginBottom = bottomMargin)
}
