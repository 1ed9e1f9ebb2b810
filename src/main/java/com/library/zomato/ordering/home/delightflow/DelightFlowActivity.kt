package com.library.zomato.ordering.home.delightflow

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The delight flow (a reward shown over the cart): each open-delight-flow event sets the flow's
 * model ([cartdelightflow]) and the page follows it ([addItemObserver]).
 */
class DelightFlowActivity : AppCompatActivity() {

    var cartdelightflow: DelightFlowInitModel? = null

    /** The flow's model as the page shows it. */
    val itemLD = MutableLiveData<DelightFlowInitModel?>()

    var contentView: ZTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        contentView = ZTextView(this).also { root.addView(it) }
        setContentView(root)
    }

    /** The page follows the flow's model from now on (one observer at a time), starting with the current one. */
    fun addItemObserver() {
        itemLD.removeObservers(this)
        itemLD.observe(this) { model -> contentView?.text = model?.actionData?.url }
        itemLD.value = cartdelightflow
    }
}
