package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The payment options list; each new list from the screen's view model replaces the rows shown. */
class PaymentOptionsAdapter(
    renderers: List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
) : UniversalAdapter(renderers) {

    fun submitList(list: List<UniversalRvData>) = setItems(list)
}
