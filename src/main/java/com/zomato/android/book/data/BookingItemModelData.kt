/*
 * Gson fills each field from the key in its SerializedName, and being Serializable, an instance
 * can be put in a Bundle or Intent extra. The two support flags are nullable Booleans, so a
 * missing key stays null instead of becoming false.
 */
package com.zomato.android.book.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/** A table booking that the booking confirmation opens: the restaurant and which provider takes it. */
class BookingItemModelData : Serializable {
    @SerializedName("id") @Expose
    var id: Int = 0
    @SerializedName("name") @Expose
    var name: String? = null
    @SerializedName("locality_verbose") @Expose
    var localityVerbose: String? = null
    @SerializedName("cuisine_type") @Expose
    var cuisineType: String? = null
    @SerializedName("is_medio_support") @Expose
    var medioSupport: Boolean? = null
    @SerializedName("is_mezzo_support") @Expose
    var mezzoSupport: Boolean? = null
    @SerializedName("mezzo_provider") @Expose
    var mezzoProvider: String? = null
    @SerializedName("dining_rating") @Expose
    var diningRating: List<RatingSnippetItemData>? = null

    /**
     * Java callers get the nullable flag unchanged, so they must handle null apart from false.
     */
    fun isMedioSupport(): Boolean? = medioSupport
}
