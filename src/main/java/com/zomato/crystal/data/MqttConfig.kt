/*
 * Carries five optional integer settings named for retries and wait thresholds, read from JSON by
 * Gson through the snake_case keys below. It implements java.io.Serializable so it can pass
 * through Java object serialization, and equals, hashCode and toString are written out by hand
 * over the same five fields.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves its field null; nothing here
 * supplies a fallback number.
 */
data class MqttConfig(
    @Expose
    @SerializedName("retry_time_difference")
    val retryTimeDiff: Int? = null,

    @Expose
    @SerializedName("bg_fg_threshold")
    val bgToFgThreshold: Int? = null,

    @Expose
    @SerializedName("bg_fg_wait_threshold")
    val bgToFgWaitThreshold: Int? = null,

    @Expose
    @SerializedName("crystal_wait_threshold")
    val crystalWaitThreshold: Int? = null,

    @Expose
    @SerializedName("retry_count_threshold")
    val retryCountThreshold: Int? = null
):Serializable {

    /**
     * Two configs are equal only when all five values match, a null matching only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MqttConfig) return false

        if (retryTimeDiff != other.retryTimeDiff) return false
        if (bgToFgThreshold != other.bgToFgThreshold) return false
        if (bgToFgWaitThreshold != other.bgToFgWaitThreshold) return false
        if (crystalWaitThreshold != other.crystalWaitThreshold) return false
        if (retryCountThreshold != other.retryCountThreshold) return false

        return true

    }

    /**
     * hashCode on a nullable Int yields 0 for null; with retryTimeDiff = 5 and the rest null, the
     * result is 5 * 31^4 = 4617605.
     */
    override fun hashCode(): Int {
        var result = retryTimeDiff.hashCode()
        result = 31 * result + bgToFgThreshold.hashCode()
        result = 31 * result + bgToFgWaitThreshold.hashCode()
        result = 31 * result + crystalWaitThreshold.hashCode()
        result = 31 * result + retryCountThreshold.hashCode()
        return result
    }

    override fun toString(): String {
        return "MqttConfig(retryTimeDiff=$retryTimeDiff, bgToFgThreshold=$bgToFgThreshold, bgToFgWaitThreshold=$bgToFgWaitThreshold, crystalWaitThreshold=$crystalWaitThreshold, retryCountThreshold=$retryCountThreshold)"
    }
}
