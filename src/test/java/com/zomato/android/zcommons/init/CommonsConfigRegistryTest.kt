/*
 * Checks CommonsConfigRegistry as a tag-keyed store: registerConfig puts a CommonsConfig under a
 * tag, and getClickActionHandler and getConfigValue read it back by that tag. The registry's
 * configs map is shared across tests, so clear runs after each one to keep registrations from
 * leaking. Registering again under the same tag replaces the earlier config. An unknown tag yields
 * null from the handler lookup but an exception from the value lookup.
 */
package com.zomato.android.zcommons.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/** The app registers its config under a tag; callers look up its click handler and key by that tag. */
class CommonsConfigRegistryTest {

    /**
     * Minimal config. It hands back its own handler instance, so identity can be checked with
     * assertSame. It returns no snippet interaction and reports the key it was built with.
     */
    private class Config(private val key: String) : CommonsConfig {
        val handler = object : BaseCommonsClickActionHandler {}
        override fun getClickActionHandler(): BaseCommonsClickActionHandler = handler
        override fun createSnippetInteraction(
            activity: FragmentActivity, editLocationURL: String, filtersData: String?, scrollListener: AutoScrollListener?
        ): BaseCommonsSnippetInteraction? = null
        override fun getConfigKey(): String = key
    }

    /**
     * configs is global state, so without clearing it a config registered in one test would still
     * answer the next.
     */
    @After
    fun clear() = CommonsConfigRegistry.configs.clear()

    @Test
    fun registeredConfigServesItsTagAndALaterOneReplacesIt() {
        val first = Config("key-1")
        CommonsConfigRegistry.registerConfig(first, "Zomato")
        assertSame(first.handler, CommonsConfigRegistry.getClickActionHandler("Zomato"))
        assertEquals("key-1", CommonsConfigRegistry.getConfigValue("Zomato"))

        val second = Config("key-2")
        CommonsConfigRegistry.registerConfig(second, "Zomato")
        assertSame(second.handler, CommonsConfigRegistry.getClickActionHandler("Zomato"))
        assertEquals("key-2", CommonsConfigRegistry.getConfigValue("Zomato"))
    }

    @Test
    fun unknownTagGivesNoHandlerButItsValueThrows() {
        CommonsConfigRegistry.registerConfig(Config("key"), "Zomato")
        assertNull(CommonsConfigRegistry.getClickActionHandler("Other"))
        // The two lookups differ on a missing tag: the handler lookup returns null, while the
        // value lookup throws. The test accepts any Exception type.
        assertThrows(Exception::class.java) { CommonsConfigRegistry.getConfigValue("Other") }
    }
}
