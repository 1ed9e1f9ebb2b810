package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import java.io.Serializable

/** The dine welcome page: header, carousel, disclaimer, two buttons and, when set, a sanitization sheet. */
class ZDineWelcomePageData(
    @Expose @SerializedName("header_title") var headerTitle: TextData? = null,
    @Expose @SerializedName("header_subtitle") var headerSubtitle: TextData? = null,
    @Expose @SerializedName("logo") var logo: ImageData? = null,
    @Expose @SerializedName("carousel") var carouselData: ZCarouselGalleryRvData? = null,
    @Expose @SerializedName("disclaimer") var disclaimerData: TextData? = null,
    @Expose @SerializedName("primary_button") var primaryButtonData: ButtonData? = null,
    @Expose @SerializedName("secondary_button") var secondaryButtonData: ButtonData? = null,
    @Expose @SerializedName("sanitization_page") var sanitizationPageData: SanitizationPageData? = null,
) : Serializable {

    /** The page of the table sanitization sheet. */
    class SanitizationPageData(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
        @Expose @SerializedName("button") var button: ButtonData? = null,
    ) : Serializable
}
