package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/** A row of the app's events table, with value columns var1 to var6 and, past those, [Builder.setVar]. */
class EventTable(builder: Builder) : JumboEvent(Jumbo.EVENTS_TABLE, builder.build().values) {

    class Builder : JumboEvent.Builder() {
        @JvmField var var5: String? = null
        @JvmField var var6: String? = null

        /** Sets the [index]th value column. */
        fun setVar(index: Int, value: String?): Builder = apply { setValue(index, value) }
    }
}
