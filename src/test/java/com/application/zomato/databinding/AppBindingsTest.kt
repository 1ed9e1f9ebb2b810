package com.application.zomato.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.red.data.PlanSectionItem
import com.application.zomato.red.nitro.unlockflow.data.RenewalPlanData
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldRenewalViewModel
import com.application.zomato.user.profile.viewModel.ProfileSubzoneViewModel
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanSectionViewModel
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's bindings built on their processed layouts, as the app's mapper builds them from an
 * inflated, tagged root.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBindingsTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun footerImageBindingHoldsItsRoundedImage() {
        val root = inflater.inflate(R.layout.item_footer_type_1, null)
        assertTrue(root is ZRoundedImageView)
        val binding = RoundedImageImplBinding(null, root)

        assertSame(root, binding.roundedImage)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
        // The layout tag only names the layout for the mapper; the binding clears it.
        assertNull(root.tag)
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun upcomingBookingRowBindingTakesItsLayout() {
        val root = inflater.inflate(R.layout.item_res_upcoming_booking, null)
        val binding = ReservationDateBinding(null, root)

        assertTrue(binding.root is ConstraintLayout)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
        assertNull(root.tag)
        // The row's views stand under the ids the screen fills in.
        assertNotNull(root.findViewById<TextView>(R.id.date))
        assertNotNull(root.findViewById<TextView>(R.id.statusTextValue))
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun connectSocialLoginBindingTakesTheLoginRows() {
        val root = inflater.inflate(R.layout.link_email_layout, null)
        val binding = ConnectSocialLoginBinding(null, root)

        assertTrue(binding.root is LinearLayout)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
        assertNull(root.tag)
        // Each way to log in is a row with its logo, and the page ends with the sign-up button.
        assertTrue(root.findViewById<android.view.View>(R.id.google_logo) is ZImageView)
        assertTrue(root.findViewById<android.view.View>(R.id.create_new_account) is ZButton)
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun planSectionRowIsBuiltByTheAppMapperAndSelectedByItsClick() {
        val binding = DataBindingUtil.inflate<PlanSectionBinding>(inflater, R.layout.item_vertical_plan_element, null, false)
        assertTrue(binding is PlanSectionBindingImpl)
        val item = PlanSectionItem().apply { title = "Gold 3 months"; formattedBuyAmount = "₹300" }
        var picked: PlanSectionViewModel? = null
        val section = PlanSectionViewModel(item) { picked = it }
        binding.setSectionViewModel(section)
        binding.executePendingBindings()
        assertEquals("Gold 3 months", binding.titleText.text.toString())
        assertEquals("₹300", binding.buyAmountText.text.toString())
        // An unselected row shows the empty radio icon; a click selects it and tells the list.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zicon_unselected_radio_button), binding.iconText.text.toString())
        binding.rootLayout.performClick()
        binding.executePendingBindings()
        assertSame(section, picked)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.iconfont_calendar), binding.iconText.text.toString())
    }

    @Test
    fun renewalCardOpensItsDeepLinkOnlyWhenItHasOne() {
        val binding = DataBindingUtil.inflate<GoldRenewalBinding>(inflater, R.layout.layout_gold_renewal, null, false)
        val opened = ArrayList<String>()
        val plan = RenewalPlanData().apply { titleText = "Renew gold"; actionText = "Renew now" }
        binding.setRenewalViewModel(GoldRenewalViewModel(plan) { opened += it })
        binding.executePendingBindings()
        val impl = binding as GoldRenewalBindingImpl
        assertEquals("Renew gold", impl.titleText.text.toString())
        assertEquals("Renew now", impl.actionButton.text.toString())
        impl.actionButton.performClick()
        assertTrue(opened.isEmpty())
        plan.deepLink = "zomato://gold/renew"
        impl.actionButton.performClick()
        assertEquals(listOf("zomato://gold/renew"), opened)
    }

    @Test
    fun expertisePillShowsTheGivenNameWhenTheSubzoneHasNone() {
        val binding = DataBindingUtil.inflate<SubzoneTagBinding>(inflater, R.layout.tile_profile_header_expertise_pill, null, false)
        binding.setVariable(123, ProfileSubzoneViewModel(null, "Connaught Place"))
        binding.executePendingBindings()
        assertEquals("Connaught Place", binding.subzoneTag.text.toString())
    }
}
