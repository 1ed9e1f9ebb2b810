package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row holder whose item view model is handed each row's item; a bound row also redraws its binding. */
open class ItemViewHolder<T, VM : ItemViewModel<T>> : RecyclerView.ViewHolder {
    val binding: ViewDataBinding?
    val viewModel: VM?

    constructor(binding: ViewDataBinding, viewModel: VM?) : super(binding.root) {
        this.binding = binding
        this.viewModel = viewModel
    }

    constructor(view: View, viewModel: VM?) : super(view) {
        this.binding = null
        this.viewModel = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    fun bind(item: Any?) {
        viewModel?.setItem(item as T)
        binding?.executePendingBindings()
    }
}
