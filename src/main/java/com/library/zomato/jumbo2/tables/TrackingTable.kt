package com.library.zomato.jumbo2.tables

/** A media impression or tap: a row of the tracking table, with the media's type and url. */
class TrackingTable(builder: Builder) : JumboEvent(TABLE, builder.build().values) {

    class Builder : JumboEvent.Builder() {
        @JvmField var mediaType: String? = null
        @JvmField var mediaUrl: String? = null

        override val table: String get() = TABLE
    }

    companion object {
        const val TABLE = "tracking_table"
    }
}
