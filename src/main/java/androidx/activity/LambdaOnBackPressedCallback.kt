/*
 * Back-press callback that hands handling to a lambda receiving the callback itself.
 */
package androidx.activity

class LambdaOnBackPressedCallback(enabled: Boolean, val callback: (OnBackPressedCallback) -> Unit) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        callback.invoke(this)
    }
}
