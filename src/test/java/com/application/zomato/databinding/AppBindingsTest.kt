/*
 * Builds the app's data bindings on their real layouts, either by calling a binding's constructor
 * on an inflated root or through DataBindingUtil.inflate. For each binding it checks the views it
 * takes, the values it writes from its view model on executePendingBindings, and the clicks it
 * hands back. The tests run on a plain Application, so none of the app's own start-up is involved.
 * The one layout needing the app theme gets it through a ContextThemeWrapper. Rows is a minimal
 * adapter with a fixed item count for the list bindings.
 */
package com.application.zomato.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.dailytextmenu.DailyTextMenuItem
import com.application.zomato.search.events.viewModel.SearchEventsViewModel
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel
import com.application.zomato.user.profile.viewModel.interfaces.ProfileSocialActions
import com.zomato.ui.android.snippets.SocialActionSnippet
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
        // The constructor takes a null DataBindingComponent and the root. It binds its views and
        // registers itself on the root, which getBinding below confirms.
        val binding = RoundedImageImplBinding(null, root)

        assertSame(root, binding.roundedImage)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
        // The layout tag only names the layout for the mapper; the binding clears it.
        assertNull(root.tag)
        // A new binding starts with pending bindings, and executing them once clears the flag.
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun upcomingBookingRowBindingTakesItsLayout() {
        val root = inflater.inflate(R.layout.item_res_upcoming_booking, null)
        val binding = ReservationDateBinding(null, root)

        // The root's type confirms the binding was built on the upcoming-booking layout.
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
        // DataBindingUtil.inflate goes through the app's mapper, which must return the Impl class
        // for this layout.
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
        // A click on the root hands the section itself to the view model's callback. After the
        // next execute, the icon switches to the iconfont_calendar string.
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
        // The cast fails unless the mapper built GoldRenewalBindingImpl, whose view fields are
        // read below.
        val impl = binding as GoldRenewalBindingImpl
        assertEquals("Renew gold", impl.titleText.text.toString())
        assertEquals("Renew now", impl.actionButton.text.toString())
        // With no deep link, a click opens nothing. The handler reads deepLink at click time, so
        // setting it afterwards without rebinding is enough.
        impl.actionButton.performClick()
        assertTrue(opened.isEmpty())
        plan.deepLink = "zomato://gold/renew"
        impl.actionButton.performClick()
        assertEquals(listOf("zomato://gold/renew"), opened)
    }

    @Test
    fun expertisePillShowsTheGivenNameWhenTheSubzoneHasNone() {
        val binding = DataBindingUtil.inflate<SubzoneTagBinding>(inflater, R.layout.tile_profile_header_expertise_pill, null, false)
        // With a null subzone, the pill shows the name passed as the second argument.
        binding.setVariable(123, ProfileSubzoneViewModel(null, "Connaught Place"))
        binding.executePendingBindings()
        assertEquals("Connaught Place", binding.subzoneTag.text.toString())
    }

    @Test
    fun socialActionRowShowsCountsAndHandsTapsToItsActions() {
        val binding = DataBindingUtil.inflate<SocialActionBinding>(inflater, R.layout.layout_feed_social_snippet, null, false)
        val taps = ArrayList<String>()
        // The actions object extends BaseObservable, so notifyChange() in the like listener makes
        // the binding re-read its values on the next execute.
        val actions = object : BaseObservable(), ProfileSocialActions {
            var liked = false
            override fun isLiked() = liked
            // The like count moves from 2 to 3 once liked, which the text check after the click
            // relies on.
            override fun getLikeCount() = if (liked) 3 else 2
            override fun getCommentCount() = 1
            override fun getLikeAndCommentText(): String? = null
            override fun getLikeClickListener() = com.zomato.ui.atomiclib.data.interfaces.ActionClickListener { taps += "like"; liked = true; notifyChange() }
            override fun getCommentClickListener() = com.zomato.ui.atomiclib.data.interfaces.ActionClickListener { taps += "comment" }
            override fun getShareClickListener() = com.zomato.ui.atomiclib.data.interfaces.ActionClickListener { taps += "share" }
            override fun getLikeAndCommentViewClickListener(): com.zomato.ui.atomiclib.data.interfaces.ActionClickListener? = null
        }
        binding.setVariable(651, actions)
        binding.executePendingBindings()
        val snippet = binding.root as SocialActionSnippet
        // With 2 likes and 1 comment, the text reads "2 Likes · 1 Comment".
        assertEquals("2 Likes · 1 Comment", snippet.likeAndCommentText.text.toString())

        snippet.likeButton.performClick()
        // Executing after the like tap applies the change the listener notified. The share tap
        // needs no rebinding, since it only records.
        binding.executePendingBindings()
        snippet.shareButton.performClick()
        assertEquals(listOf("like", "share"), taps)
        assertTrue(snippet.likeButton.isSelected)
        assertEquals("3 Likes · 1 Comment", snippet.likeAndCommentText.text.toString())
    }

    /**
     * Gives a fixed item count with blank views. The bindings only hand it to their RecyclerViews,
     * so nothing is bound.
     */
    private class Rows(val n: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = n
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun dailyMenuShowsItsDishesOrTheEmptyView() {
        // The cast fails unless the mapper returns DailyTextMenuListBinding for this layout, the
        // class that has setItem.
        val binding = DataBindingUtil.inflate<DailyTextMenuBinding>(inflater, R.layout.fragment_daily_n_text_menu, null, false) as DailyTextMenuListBinding
        val dishes = Rows(3)
        binding.setItem(DailyTextMenuItem(dishes))
        binding.executePendingBindings()
        // With 3 items the list shows and the empty view hides. The adapter of 0 items below flips
        // both.
        assertSame(dishes, binding.recyclerView.adapter)
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        assertEquals(View.GONE, binding.noContentView.visibility)

        binding.setItem(DailyTextMenuItem(Rows(0)))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertEquals(View.VISIBLE, binding.noContentView.visibility)
    }

    @Test
    fun feedListTakesItsRowsAndFollowsItsRefresh() {
        // The cast fails unless the mapper returns FeedListFragmentBinding for this layout.
        val binding = DataBindingUtil.inflate<FeedListBaseBinding>(inflater, R.layout.fragment_feed_list, null, false) as FeedListFragmentBinding
        val rows = Rows(2)
        val feed = FeedListFragmentViewModel(rows, null, null)
        binding.setViewModel(feed)
        binding.executePendingBindings()
        assertSame(rows, binding.recyclerView.adapter)
        // Refreshing starts false and follows setRefreshing once the pending binding is executed.
        assertTrue(binding.swipeRefreshLayout.isEnabled)
        assertFalse(binding.swipeRefreshLayout.isRefreshing)

        feed.setRefreshing(true)
        binding.executePendingBindings()
        assertTrue(binding.swipeRefreshLayout.isRefreshing)
    }

    @Test
    fun eventsSearchHandsItsDatePickerAndListToTheirViews() {
        // Its app bar needs the app's theme.
        val themed = LayoutInflater.from(android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = DataBindingUtil.inflate<SearchEventsBaseBinding>(themed, R.layout.fragment_event_list, null, false) as SearchEventsBinding
        val events = Rows(4)
        val search = SearchEventsViewModel(events)
        binding.setViewModel(search)
        binding.executePendingBindings()
        assertSame(events, binding.recyclerView.adapter)
        // The included date-picker binding receives the view model's own date-picker model, read
        // through its mDatePickerViewModel field.
        assertSame(search.datePickerViewModel, binding.datePickerBinding.mDatePickerViewModel)
    }
}
