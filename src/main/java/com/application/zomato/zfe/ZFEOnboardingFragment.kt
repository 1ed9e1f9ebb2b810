package com.application.zomato.zfe

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The ZFE onboarding page: its snippets stand in [adapter]. */
class ZFEOnboardingFragment : Fragment() {

    var adapter: UniversalAdapter? = null

    companion object
}
