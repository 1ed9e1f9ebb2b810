package com.library.zomato.jumbo2.tables

/** A row of the search events table: what was searched, on which page, and how many results came. */
class SearchEventTable(builder: Builder) : JumboEvent(TABLE, builder.build().values) {

    class Builder : JumboEvent.Builder() {
        @JvmField var searchId: String? = null
        @JvmField var searchKeyword: String? = null
        @JvmField var pageType: String? = null
        @JvmField var resultCount: String? = null

        override val table: String get() = TABLE
    }

    companion object {
        const val TABLE = "search_events"
    }
}
