/*
 * Binds the unlock layout and wires an adapter whose button taps call startUnlock. The adapter
 * also receives a factory that creates cancel listeners for each row. A GoldUnlockDataMediator is
 * built from the intent extras and a Retrofit service, and it feeds unlockResult into
 * onUnlockResult. startUnlock marks the row in progress, stores it as the view model's animator,
 * and posts a runnable that reveals the progress bar animation. onUnlockResult updates that same
 * row, hides the progress container, and restores the list. unlockCancelled and vm.animator are
 * the state shared with the listener classes.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.databinding.ActivityGoldUnlockBinding
import com.application.zomato.red.nitro.unlockflow.data.GoldUnlockResponse
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockAdapter
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockApi
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockDataMediator
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldUnlockViewModel
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.buttons.viewHolder.ButtonItemData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.utils.ProgressBarAnimation

/**
 * The gold unlock page. Tapping a row's unlock button reveals a progress bar over the dimmed list;
 * tapping again before it fills cancels, and a bar that fills asks the server to unlock.
 */
class GoldUnlockActivity : AppCompatActivity(), UnlockFlowViewModel.Interaction {

    /**
     * Held as ViewDataBinding and cast back to ActivityGoldUnlockBinding wherever its views are
     * needed.
     */
    @JvmField var binding: ViewDataBinding? = null
    @JvmField var viewModel: UnlockFlowViewModel? = null
    /**
     * Reset at each startUnlock, so a cancel from an earlier attempt never carries over.
     */
    @JvmField var unlockCancelled = false
    @JvmField val dimmedListAlpha = 0.4f
    /**
     * Restored on the list after every success or error result.
     */
    @JvmField val defaultListAlpha = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityGoldUnlockBinding>(this, R.layout.activity_gold_unlock)
        this.binding = binding
        // Cancel listeners made here are the same class that startUnlock attaches, so either path
        // gives the button the same cancel behaviour.
        val adapter = GoldUnlockAdapter(::startUnlock) { position, button -> UnlockCancelClickListener(this, button, binding.bar, position) }
        // A missing flow id becomes 0, and missing entities become an empty string.
        val mediator = GoldUnlockDataMediator(
            intent.getIntExtra(EXTRA_FLOW_ID, 0),
            intent.getStringExtra(EXTRA_ENTITIES).orEmpty(),
            RetrofitHelper.createService(GoldUnlockApi::class.java, null),
        )
        val vm = GoldUnlockViewModel(mediator, adapter, this)
        viewModel = vm
        binding.setViewModel(vm)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Seeds a single unlock row at position 0.
        adapter.setItems(listOf(ButtonItemData(getString(R.string.gold_unlock))))
        // Observed with the activity as owner, so results are delivered only while it is started.
        mediator.unlockResult.observe(this) { onUnlockResult(it) }
    }

    /** Starts the unlock of the row at [position]: its button now cancels until the bar fills. */
    fun startUnlock(position: Int, button: ZButton) {
        val binding = binding as ActivityGoldUnlockBinding
        val vm = viewModel as GoldUnlockViewModel
        // A position out of range, or a row that is not a ButtonItemData, starts nothing.
        val item = vm.getAdapter().items.getOrNull(position) as? ButtonItemData ?: return
        unlockCancelled = false
        item.buttonState = 1
        // Marks the row onUnlockResult will update; while it is null, results are dropped.
        vm.animator = item
        // Animates from 0 to the bar's max; for example, a max of 100 is filled over
        // UNLOCK_DURATION_MS, which is 3000 ms.
        val animation = ProgressBarAnimation(binding.bar, 0f, binding.bar.max.toFloat()).apply {
            duration = UNLOCK_DURATION_MS
            setAnimationListener(UnlockAnimationListener(this@GoldUnlockActivity, button, position))
        }
        button.setOnClickListener(UnlockCancelClickListener(this, button, binding.bar, position))
        button.text = getString(R.string.gold_unlock_cancel)
        // Posted to the root, so the reveal runs on a later main-thread pass after this click has
        // been handled.
        binding.root.post(UnlockRevealRunnable(this, position, binding.bar, animation))
    }

    private fun onUnlockResult(result: Resource<GoldUnlockResponse>) {
        val vm = viewModel as GoldUnlockViewModel
        val item = vm.animator ?: return
        when (result.status) {
            // LOADING leaves the row and the progress view untouched.
            Resource.Status.LOADING -> return
            Resource.Status.SUCCESS -> {
                item.buttonState = 2
                // The unlock code is formatted into the label; a missing code gives an empty
                // string.
                item.text = getString(R.string.gold_unlocked, result.data?.unlockCode.orEmpty())
            }
            // A failed unlock leaves the row idle with the server's message; a tap tries again.
            Resource.Status.ERROR -> {
                item.buttonState = 0
                // Falls back to a local string when the server sends no message.
                item.text = result.message ?: getString(R.string.gold_unlock_failed)
            }
        }
        (binding as ActivityGoldUnlockBinding).progressContainer.visibility = View.GONE
        (binding as ActivityGoldUnlockBinding).recyclerView.alpha = defaultListAlpha
        // The position is looked up again from the item, so the refresh hits the row that was
        // started.
        vm.getAdapter().refreshItemAt(vm.getPositionOf(item))
    }

    /**
     * Resends the unlock through the mediator; its result arrives through unlockResult like any
     * other.
     */
    override fun retry() {
        (viewModel as GoldUnlockViewModel).dataMediator.proceedWithUnlock()
    }

    companion object {
        const val EXTRA_FLOW_ID = "flow_id"
        const val EXTRA_ENTITIES = "entities"
        /**
         * The time the progress bar takes to fill.
         */
        const val UNLOCK_DURATION_MS = 3000L
    }
}
