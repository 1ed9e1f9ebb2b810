package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.View
import android.view.ViewGroup

/** Opens and closes a [PaymentSnippetType5View]. */
object PaymentSnippetType5Helper {

    /** The data keeps the state; the part under the row fades in, or out and away, over [duration] ms. */
    fun setExpanded(
        data: PaymentSnippetType5View.PaymentSnippetType5Data?,
        expanded: Boolean,
        duration: Long,
        containerLayout: ViewGroup?,
        expandedLayout: View?,
    ) {
        data?.isExpanded = expanded
        val part = expandedLayout ?: return
        part.animate().cancel()
        if (expanded) {
            part.alpha = 0f
            part.visibility = View.VISIBLE
            part.animate().alpha(1f).setDuration(duration).start()
        } else {
            part.animate().alpha(0f).setDuration(duration).withEndAction { part.visibility = View.GONE }.start()
        }
        containerLayout?.requestLayout()
    }

    /** The triangle shows only while the row is open, under the middle of the row. */
    fun bindTriangle(
        snippet: PaymentSnippetType5View,
        data: PaymentSnippetType5View.PaymentSnippetType5Data?,
        collapsedLayout: View?,
        containerLayout: ViewGroup?,
        triangleView: View?,
    ) {
        val triangle = triangleView ?: return
        triangle.visibility = if (data?.isExpanded == true) View.VISIBLE else View.GONE
        triangle.translationX = ((collapsedLayout?.width ?: snippet.width) - triangle.width) / 2f
    }
}
