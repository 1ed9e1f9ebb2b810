package com.library.zomato.jumbo2.tables

/** A tap on a button: a row of the button-tap table, with the page it was on and one extra key and value. */
class ButtonTapTracking(builder: Builder) : JumboEvent(TABLE, builder.build().values) {

    class Builder : JumboEvent.Builder() {
        @JvmField var pageName: String? = null
        @JvmField var extraKey: String? = null
        // extraValue is the base builder's.

        override val table: String get() = TABLE
    }

    companion object {
        const val TABLE = "button_tap_tracking"
    }
}
