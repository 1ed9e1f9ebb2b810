package com.library.zomato.jumbo2.tables

/** The network engine a request went through, as the pinning metrics name it. */
enum class NetworkEngineVariant {
    OKHTTP_ENGINE_WITH_PINNING,
}
