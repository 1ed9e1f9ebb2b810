package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The footer of a payment options section (such as "add a new card"): its text and tap action. */
class SectionFooterItem(
    val title: String? = null,
    val clickAction: ActionItemData? = null
) : Serializable
