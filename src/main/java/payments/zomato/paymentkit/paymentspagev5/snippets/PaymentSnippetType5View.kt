package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import java.io.Serializable

/**
 * A payment row that opens: the row itself, the part shown under it while open, and a small
 * triangle between them pointing up at the row.
 */
class PaymentSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Whether the row is open. */
    class PaymentSnippetType5Data(var isExpanded: Boolean = false) : Serializable

    var data: PaymentSnippetType5Data? = null
    val collapsedLayout = FrameLayout(context)
    val triangleView = View(context).apply {
        id = R.id.triangle
        visibility = View.GONE
    }
    val expandedLayout = FrameLayout(context).apply { visibility = View.GONE }
    val containerLayout: ViewGroup = LinearLayout(context).apply {
        orientation = VERTICAL
        addView(collapsedLayout)
        addView(triangleView, LayoutParams(TRIANGLE_SIZE, TRIANGLE_SIZE))
        addView(expandedLayout)
    }

    init {
        orientation = VERTICAL
        addView(containerLayout)
    }

    companion object {
        const val ANIMATION_DURATION = 300L
        private const val TRIANGLE_SIZE = 24
    }
}
