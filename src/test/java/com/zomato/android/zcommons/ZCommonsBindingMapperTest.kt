/*
 * Checks that inflating zcommons layouts through the app's R and DataBindingUtil yields each
 * layout's generated binding class. If the app's data-binding mapper could not reach the zcommons
 * module's layouts, inflate would return null or another type, and the matching assertion would
 * fail.
 */
package com.zomato.android.zcommons

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.zomato.android.zcommons.databinding.ActivityScratchCardDetailedBinding
import com.zomato.android.zcommons.databinding.FragmentHomeListGenericHeaderBinding
import com.zomato.android.zcommons.databinding.FragmentLazyViewStubBinding
import com.zomato.android.zcommons.databinding.FragmentReferralScratchcardBinding
import com.zomato.android.zcommons.databinding.FragmentStoryType4Binding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZCommonsBindingMapperTest {

    @Test
    fun appMapperReachesEachZCommonsLayoutsBinding() {
        val context = RuntimeEnvironment.getApplication()
        // Inflates each layout against a fresh FrameLayout without attaching it, so each check
        // stands on its own.
        fun inflate(layout: Int): ViewDataBinding? =
            DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)
        assertTrue(inflate(R.layout.activity_scratch_card_detailed) is ActivityScratchCardDetailedBinding)
        assertTrue(inflate(R.layout.fragment_home_list_generic_header) is FragmentHomeListGenericHeaderBinding)
        assertTrue(inflate(R.layout.fragment_lazy_view_stub) is FragmentLazyViewStubBinding)
        assertTrue(inflate(R.layout.fragment_referral_scratchcard) is FragmentReferralScratchcardBinding)
        assertTrue(inflate(R.layout.fragment_story_type_4) is FragmentStoryType4Binding)
    }
}
