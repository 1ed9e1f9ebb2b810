/*
 * Runs one of several small actions, chosen by kind and steered by a boolean flag, against a
 * target object. Both constructors fill the same three fields and differ only in whether target or
 * flag comes first, so a caller must match the argument order to the constructor it calls. Each
 * branch of run casts target to the type it expects, so a kind paired with a target of another
 * type throws ClassCastException.
 */
package androidx.camera.core

import android.media.MediaCodec

import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Helper
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/**
 * Runnable whose action is chosen by [kind], applied to [target] with the flag [flag].
 */
class FlagTaskRunnable : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    constructor(target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    override fun run() {
        // Kinds 0, 1 and 2 each have a branch; every other value, negatives included, falls
        // through to the payment snippet branch.
        when (kind) {
            0 -> {
                val codec = target as MediaCodec?
                if (flag && codec != null) {
                    codec.release()
                }
            }
            1 -> {
                val installations = target as com.google.firebase.installations.d_2
                installations.c(flag)
            }
            2 -> {
                val layout = target as TagInputLayout
                // Kind 2 shows the keyboard for the tag input's edit text when flag is true and
                // hides it using the layout's context when it is false.
                if (flag) {
                    KeyboardHelper.showKeyboard(layout.inputField?.editText)
                } else {
                    val context = layout.context
                    KeyboardHelper.hideKeyboard(context, layout.inputField?.editText)
                }
            }
            else -> {
                val snippet = target as PaymentSnippetType5View
                PaymentSnippetType5Helper.setExpanded(
                    snippet.data, flag, PaymentSnippetType5View.ANIMATION_DURATION, snippet.containerLayout,
                    snippet.expandedLayout
                )
                val data = snippet.data
                val triangleView = snippet.triangleView
                PaymentSnippetType5Helper.bindTriangle(
                    snippet, data, snippet.collapsedLayout, snippet.containerLayout, triangleView
                )
            }
        }
    }

    constructor(flag: Boolean, target: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.target = target
    }
}
