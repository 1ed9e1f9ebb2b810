package com.library.zomato.ordering.menucart.views

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A dish found by dish search, added from the customisation sheet without an add action, opens the menu on it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MenuActionObserverTest {

    @Test
    fun aDishWithoutAnAddActionOpensTheMenuScrolledToIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helperData = CustomizationHelperData(itemId = "d7", source = "dish_search")
        val sheet = CustomizationContainerFragment.newInstance(helperData)
        activity.supportFragmentManager.beginTransaction().add(sheet, "sheet").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        MenuActionObserver(sheet, helperData, 0).onChanged(DishSearchCartDataModel(resId = 5, itemId = "d7"))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.library.zomato.ordering.menucart.views.MenuCartActivity", started.component?.className)
        // No customisation sheet is shown inside this one, so no restaurant is known: 0.
        assertEquals(0, started.getIntExtra("res_id", -1))
        assertEquals("d7", started.getStringExtra("scroll_and_animate_item_id"))
        assertEquals("dish_search", started.getStringExtra("key_interaction_source"))
    }
}
