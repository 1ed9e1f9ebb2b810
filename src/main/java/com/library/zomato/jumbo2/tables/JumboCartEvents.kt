package com.library.zomato.jumbo2.tables

/** The events of ordering, menu and cart: [JumboEvent]s of the cart events table. */
object JumboCartEvents {

    open class EventBuilder : JumboEvent.Builder() {
        override val table: String get() = TABLE
    }

    class Builder : EventBuilder()

    const val TABLE = "jumbo_cart_events"

    @JvmStatic
    fun builder() = EventBuilder()

    @JvmStatic
    fun newBuilder() = EventBuilder()

    @JvmStatic
    fun eventBuilder() = EventBuilder()

    /** An event with just a name and a value. */
    @JvmStatic
    fun create(eventName: String, value: String?): JumboEvent =
        EventBuilder().apply { this.eventName = eventName; this.value = value }.build()
}
