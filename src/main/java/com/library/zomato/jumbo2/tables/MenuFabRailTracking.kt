package com.library.zomato.jumbo2.tables

/**
 * One event of the menu's FAB rail, a row of [TABLE]: its name, up to three numeric values and a
 * label. Made with [newBuilder]; fields left unset are not sent.
 */
class MenuFabRailTracking {

    enum class EventName

    class Builder : JumboEvent.Builder() {
        override val table: String get() = TABLE

        fun setEventName(name: EventName): Builder = apply { eventName = name.name }

        fun setFirstValue(value: Int): Builder = apply { firstValue = value.toString() }

        fun setSecondValue(value: Int): Builder = apply { secondValue = value.toString() }

        fun setThirdValue(value: Int): Builder = apply { thirdValue = value.toString() }

        fun setLabel(value: String): Builder = apply { label = value }
    }

    companion object {
        const val TABLE = "menu_fab_rail"

        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
