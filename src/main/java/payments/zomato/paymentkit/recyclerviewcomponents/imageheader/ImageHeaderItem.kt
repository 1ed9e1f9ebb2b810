package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import java.io.Serializable

/** A payment options section header shown as an image with a title. */
data class ImageHeaderItem(
    val title: String? = null,
    val imageUrl: String? = null,
) : Serializable
