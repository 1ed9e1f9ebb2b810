package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zomato.android.zcommons.baseClasses.BaseFragment

/**
 * A fragment whose layout ([getLayoutResourceId]) is inflated when its view is created, bound
 * when the layout has a binding ([viewBinding]), and handed to [onViewInflated].
 */
abstract class LazyStubFragment : BaseFragment() {

    var viewBinding: ViewDataBinding? = null

    abstract fun getLayoutResourceId(): Int

    abstract fun onViewInflated(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = try {
            DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutResourceId(), container, false)
        } catch (e: RuntimeException) {
            null
        }
        viewBinding = binding
        return binding?.root ?: inflater.inflate(getLayoutResourceId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page that looks up its own views does so once its layout is in place.
        (this as? com.zomato.android.zcommons.baseinterface.BaseInterface)?.bindViews()
        onViewInflated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
