/*
 * Builds generic analytics events by reflection and sends them through Jumbo. A Builder subclass
 * declares nullable fields, and build() walks its class and then each superclass. It turns every
 * non-null field into a column, named through ALIASES or snake case, then lays the numbered
 * setValue entries over var1, var2 and so on. Finally it wraps the columns with the builder's
 * table. The event keeps its columns as a string map, which toJson and toString read as they are.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * One analytics event: its name (ename) and the values of its columns, a row of [table].
 * Events are made with a [Builder], whose fields are the columns callers fill.
 */
open class JumboEvent(val table: String, val values: Map<String, String>) {

    /**
     * Reads the event name column, which build fills from eventName, ename, name or eventType.
     */
    val ename: String? get() = values["ename"]

    /**
     * Puts every stored column in as a string, so an event with no columns gives an empty object.
     */
    fun toJson(): JSONObject = JSONObject().apply { values.forEach { (k, v) -> put(k, v) } }

    override fun toString(): String = "$table$values"

    /**
     * The columns of an event. Several fields name one column (eventName, ename, name and
     * eventType are the event's name; value1, firstValue and var1 its first value …); the others
     * are columns of their own, in snake case. Fields left null are not sent.
     */
    open class Builder {
        @JvmField var eventName: String? = null
        @JvmField var ename: String? = null
        @JvmField var name: String? = null
        @JvmField var eventType: String? = null
        @JvmField var label: String? = null
        @JvmField var status: String? = null
        @JvmField var resId: String? = null
        @JvmField var parentId: String? = null
        @JvmField var detail: String? = null
        @JvmField var position: String? = null
        @JvmField var rank: String? = null
        @JvmField var source: String? = null
        @JvmField var eventSource: String? = null
        @JvmField var objectType: String? = null
        @JvmField var actionType: String? = null
        @JvmField var action: String? = null
        @JvmField var category: String? = null
        @JvmField var eventCategory: String? = null
        @JvmField var moduleName: String? = null
        @JvmField var cartType: String? = null
        @JvmField var itemID: String? = null
        @JvmField var itemVariant: String? = null
        @JvmField var orderId: String? = null
        @JvmField var providerName: String? = null
        @JvmField var supportType: String? = null
        @JvmField var trigger: String? = null
        @JvmField var screenName: String? = null
        @JvmField var widgetName: String? = null
        @JvmField var title: String? = null
        @JvmField var buttonText: String? = null
        @JvmField var url: String? = null
        @JvmField var sessionId: String? = null
        @JvmField var pageReference: String? = null
        @JvmField var value: String? = null
        @JvmField var eventValue: String? = null
        @JvmField var value1: String? = null
        @JvmField var value2: String? = null
        @JvmField var value3: String? = null
        @JvmField var firstValue: String? = null
        @JvmField var secondValue: String? = null
        @JvmField var thirdValue: String? = null
        @JvmField var fourthValue: String? = null
        @JvmField var var1: String? = null
        @JvmField var var2: String? = null
        @JvmField var var3: String? = null
        @JvmField var var4: String? = null
        @JvmField var extra2: String? = null
        @JvmField var extraValue: String? = null
        @JvmField var extras: String? = null
        @JvmField var count: String? = null
        @JvmField var subtotal: String? = null
        @JvmField var itemArray: String? = null
        @JvmField var offerCount: String? = null
        @JvmField var noOffers: String? = null
        @JvmField var payload: String? = null
        @JvmField var serviceSpecificData: Any? = null

        /**
         * Kept out of the reflective walk, which skips it by name, so its entries are applied only
         * after all fields.
         */
        private val numbered = LinkedHashMap<Int, String?>()

        /** The table the built event goes to. */
        protected open val table: String get() = Jumbo.EVENTS_TABLE

        /** Sets the [index]th value column (var1, var2 …). */
        fun setValue(index: Int, value: String?): Builder = apply { numbered[index] = value }

        fun setEventName(eventName: String?): Builder = apply { this.eventName = eventName }

        fun setEventValue(eventValue: String?): Builder = apply { this.eventValue = eventValue }

        fun build(): JumboEvent {
            val values = LinkedHashMap<String, String>()
            // Starts at the runtime subclass, so its fields are read before the base Builder's;
            // with putIfAbsent, a subclass field beats a base field naming the same column.
            var type: Class<*>? = javaClass
            while (type != null && type != Any::class.java) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || field.name == "numbered") continue
                    field.isAccessible = true
                    // Null fields are skipped, so a column exists only if some field naming it was
                    // set; a non-String value such as serviceSpecificData goes in by toString.
                    val v = field.get(this) ?: continue
                    // For example, value1 maps to var1 through ALIASES, while pageReference has no
                    // alias and becomes page_reference.
                    val column = ALIASES[field.name] ?: snake(field.name)
                    // The first field set for a column wins over its other names.
                    values.putIfAbsent(column, v.toString())
                }
                type = type.superclass
            }
            // Runs after the field walk and assigns directly, so setValue(1, "x") replaces
            // whatever value1, firstValue or var1 gave var1; null entries are dropped.
            numbered.forEach { (i, v) -> if (v != null) values["var$i"] = v }
            // table is open, so a subclass Builder that overrides it decides which table the event
            // goes to.
            return JumboEvent(table, values)
        }

        fun send() = Jumbo.sendEvent(build())

        fun track() = Jumbo.track(build())
    }

    companion object {
        private val ALIASES = mapOf(
            "eventName" to "ename", "name" to "ename", "eventType" to "ename",
            "value1" to "var1", "firstValue" to "var1",
            "value2" to "var2", "secondValue" to "var2",
            "value3" to "var3", "thirdValue" to "var3",
            "fourthValue" to "var4", "eventValue" to "value")

        /**
         * Inserts an underscore where a lowercase letter or digit meets a capital, then
         * lowercases. For itemID, only the m-I boundary matches, so it gives item_ID and then
         * item_id.
         */
        private fun snake(name: String) = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

        @JvmStatic
        fun builder() = Builder()
    }
}
