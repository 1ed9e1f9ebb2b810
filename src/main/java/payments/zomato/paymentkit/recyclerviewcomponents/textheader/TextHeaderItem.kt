package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A payment options section header shown as text. */
data class TextHeaderItem(
    val title: String? = null,
) : Serializable
