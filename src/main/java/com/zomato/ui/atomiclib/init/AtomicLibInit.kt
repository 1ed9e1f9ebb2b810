/*
 * Holds the host's context, providers and request-header config in process-wide state set by init,
 * and routes resource lookups and logging through them. The resource getters need init to have run
 * first and throw IllegalStateException before it, while the provider properties just return null.
 */
package com.zomato.ui.atomiclib.init

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.init.providers.AtomicLibProviders
import com.zomato.ui.atomiclib.init.providers.UiProvider

/**
 * The kit's start: the host app calls [init] with its context and providers. The kit then reads
 * resources through it, reports errors and asks the providers for tracking and actions.
 */
object AtomicLibInit {

    private const val TAG = "AtomicLib"

    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    var providers: AtomicLibProviders? = null

    /**
     * This default config returns no headers until init passes another; each call to init replaces
     * context, providers and config together.
     */
    private var apiConfig: ApiConfig = ApiConfig()

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, providers: AtomicLibProviders?, apiConfig: ApiConfig = ApiConfig()) {
        // The application context outlives any one screen; the given context is kept only when
        // that is null.
        this.context = context.applicationContext ?: context
        this.providers = providers
        this.apiConfig = apiConfig
    }

    @JvmStatic
    val providerHolder: AtomicLibProviders? get() = providers

    @JvmStatic
    @get:JvmName("providerOrNull")
    val provider: AtomicLibProviders? get() = providers

    @JvmStatic
    val uiProviders: AtomicLibProviders? get() = providers

    @JvmStatic
    val uiProvider: UiProvider? get() = providers?.getUiProvider()

    /**
     * This answers from the same provider as uiProvider unless the host overrides
     * getTrackingProvider.
     */
    @JvmStatic
    val trackingProvider: UiProvider? get() = providers?.getTrackingProvider()

    /** The providers; throws before [init]. */
    @JvmStatic
    fun getProvider(): AtomicLibProviders = checkNotNull(providers) { "AtomicLibInit.init has not run" }

    @JvmStatic
    fun getApiConfig(): ApiConfig = apiConfig

    /**
     * Every resource getter below goes through this, so each throws the same message before init.
     */
    private fun requireContext(): Context = checkNotNull(context) { "AtomicLibInit.init has not run" }

    @JvmStatic
    fun getString(res: Int): String = requireContext().getString(res)

    @JvmStatic
    fun getColor(res: Int): Int = ContextCompat.getColor(requireContext(), res)

    @JvmStatic
    fun getDimensionPixelSize(res: Int): Int = requireContext().resources.getDimensionPixelSize(res)

    @JvmStatic
    fun getDimen(res: Int): Float = requireContext().resources.getDimension(res)

    @JvmStatic
    fun getDrawable(res: Int): Drawable? = ContextCompat.getDrawable(requireContext(), res)

    @JvmStatic
    fun logException(t: Throwable?) {
        Log.e(TAG, t?.message, t)
    }

    @JvmStatic
    fun reportException(t: Throwable?) = logException(t)

    @JvmStatic
    fun logMessage(message: String?) {
        // A null message is logged as an empty line.
        Log.d(TAG, message ?: "")
    }

    /** [t] as a failed result. */
    @JvmStatic
    fun createFailure(t: Throwable): Result<Nothing> = Result.failure(t)
}
