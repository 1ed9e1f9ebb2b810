/*
 * Dialog that owns a lifecycle and a back-press dispatcher. The lifecycle registry is created on
 * demand by whichever of getLifecycle, onCreate, onStart or onStop needs it first. It moves to
 * created in onCreate, to resumed in onStart and to destroyed in onStop, and is then dropped so a
 * later show gets a fresh one. Every content-setting override first installs the dialog as
 * lifecycle and dispatcher owner on the decor view. Back presses go through the dispatcher, whose
 * fallback runnable reaches the platform back handling.
 */
package androidx.activity

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewTreeLifecycleOwner

open class ComponentDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : Dialog(context, themeResId), LifecycleOwner, OnBackPressedDispatcherOwner {
    // Falls back to the dialog's default back handling.
    private val onBackPressedDispatcher = OnBackPressedDispatcher(IdDispatchRunnable(this, 0))
    /**
     * Null until first needed and again after onStop, so it must be read through getLifecycle or
     * the same create-if-null pattern.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null

    override fun addContentView(view: View, layoutParams: ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.addContentView(view, layoutParams)
    }

    fun initViewTreeOwners() {
        // window!! throws if the dialog has no window. Owners go on the decor view so any view
        // inside the content can find them by walking up the tree.
        ViewTreeLifecycleOwner.set(window!!.decorView, this)
        ViewTreeOnBackPressedDispatcherOwner.set(window!!.decorView, this)
    }

    /**
     * Observers added after onStop land on a new registry, not the destroyed one.
     */
    final override fun getLifecycle(): Lifecycle {
        var registry = lifecycleRegistry
        if (registry == null) {
            registry = LifecycleRegistry(this)
            lifecycleRegistry = registry
        }
        return registry
    }

    final override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher {
        return onBackPressedDispatcher
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back presses go through the dispatcher. Its fallback, IdDispatchRunnable id 0, calls
        // superOnBackPressed.
        onBackPressedDispatcher.onBackPressed()
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Only on API 33 and later does the dispatcher receive the platform
        // OnBackInvokedDispatcher, through its field e followed by c().
        if (Build.VERSION.SDK_INT >= 33) {
            val onBackInvokedDispatcher: OnBackInvokedDispatcher = getOnBackInvokedDispatcher()
            val dispatcher = onBackPressedDispatcher
            dispatcher.e = onBackInvokedDispatcher
            dispatcher.c()
        }
        var registry = lifecycleRegistry
        if (registry == null) {
            registry = LifecycleRegistry(this)
            lifecycleRegistry = registry
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    public override fun onStart() {
        super.onStart()
        var registry = lifecycleRegistry
        if (registry == null) {
            registry = LifecycleRegistry(this)
            lifecycleRegistry = registry
        }
        // LifecycleRegistry steps through STARTED to RESUMED, so observers get ON_START and then
        // ON_RESUME.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    public override fun onStop() {
        var registry = lifecycleRegistry
        if (registry == null) {
            registry = LifecycleRegistry(this)
            lifecycleRegistry = registry
        }
        // The registry is destroyed before super.onStop. Clearing the field afterwards gives a
        // reshown dialog a new registry in the initialized state instead of the destroyed one.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry = null
        super.onStop()
    }

    override fun setContentView(layoutResID: Int) {
        initViewTreeOwners()
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View) {
        initViewTreeOwners()
        super.setContentView(view)
    }

    override fun setContentView(view: View, layoutParams: ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.setContentView(view, layoutParams)
    }

    /**
     * Skips the dispatcher. Calling onBackPressed from the fallback instead would re-enter the
     * dispatcher, so the companion exposes only this path to IdDispatchRunnable.
     */
    @Suppress("DEPRECATION")
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun dispatchSuperOnBackPressed(dialog: ComponentDialog) {
            dialog.superOnBackPressed()
        }
    }
}
