package com.library.zomato.jumbo2.tables

/** An event of the premium checkout: a row of the premium checkout table. */
class PremiumCheckoutTracking(builder: Builder) : JumboEvent(TABLE, builder.build().values) {

    class Builder : JumboEvent.Builder() {
        override val table: String get() = TABLE
    }

    companion object {
        const val TABLE = "premium_checkout_tracking"
    }
}
