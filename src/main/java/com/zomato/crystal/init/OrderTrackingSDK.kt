package com.zomato.crystal.init

import com.application.zomato.ordertracking.OrderTrackingClientHandler
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.commons.network.BaseGsonParser
import java.lang.reflect.Type
import kotlin.reflect.q

/** Entry of the order-tracking SDK: the host hands it its client handler and communicator once. */
object OrderTrackingSDK {
    private var clientHandler: OrderTrackingClientHandler? = null

    /** Gson of the tracking page; q turns an object into its json tree, h reads that tree as an object. */
    class SdkGson(val gson: Gson) {
        fun q(src: Any?): Tree = Tree(gson.toJsonTree(src))
        fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
    }

    class Tree(val element: JsonElement) {
        fun h(): JsonObject = element.asJsonObject
    }

    @JvmStatic
    fun init(handler: OrderTrackingClientHandler, communicator: Any) {
        clientHandler = handler
        q.g = communicator
    }

    @JvmStatic
    @Throws(InitializationException::class)
    fun getClientHandler(): OrderTrackingClientHandler = clientHandler ?: throw InitializationException()

    /** The host's communicator, as init was handed it. */
    @JvmStatic
    @Throws(InitializationException::class)
    fun getCommunicator(): OrderTrackingCommunicator = q.g as? OrderTrackingCommunicator ?: throw InitializationException()

    @JvmStatic
    fun getGson(): SdkGson = SdkGson(BaseGsonParser.getGson("Zomato"))
}
