/*
 * Checks that a RecyclerViewViewModel subclass installs its adapter and a linear layout manager on
 * a RecyclerView, and carries the scroll position across a parcel. A first model is attached, laid
 * out and scrolled. Its instanceState is then written to a Parcel, read back into a
 * RecyclerViewViewModelState and handed to a second model. That model's newly attached list must
 * open at the same first visible row and keep no saved layout state afterwards.
 */
package com.zomato.ui.atomiclib

import android.app.Application
import android.content.Context
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerViewViewModelTest {

    /**
     * A hundred rows, each a bare View with a minimum height of 100 px, so the list is far taller
     * than its 500 px viewport and can scroll to row 40.
     */
    private class Numbers : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 100
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 100 }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    /**
     * Both constructors are needed: the no-argument one for a fresh model and the state one for a
     * model rebuilt from a parcel. The adapter is made once as a field so the test can compare it
     * by identity with the list's adapter.
     */
    private class ListVM : RecyclerViewViewModel {
        constructor() : super()
        constructor(state: ViewModel.State) : super(state)
        val adapter = Numbers()
        override fun createLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)
        override fun createScrollListener(): RecyclerView.OnScrollListener? = null
        override fun createAdapter(): Numbers = adapter
    }

    /**
     * Measures and lays out at exactly 300 by 500 px, because a RecyclerView that is never laid
     * out has no rows and no first visible position.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 500)
    }

    @Test
    fun attachesAndRestoresTheScrollPositionFromItsState() {
        val context = RuntimeEnvironment.getApplication()
        val first = ListVM()
        val list = RecyclerView(context)
        first.attachToRecyclerView(list)
        assertSame(first.adapter, list.adapter)
        // The first layout gives the layout manager rows to work with. The scroll request only
        // takes effect on the next layout, hence the second call.
        laidOut(list)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(40, 0)
        laidOut(list)

        // The state goes through a parcel, as it does across recreation.
        val parcel = Parcel.obtain()
        first.instanceState.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val second = ListVM(RecyclerViewViewModel.RecyclerViewViewModelState(parcel))
        val again = RecyclerView(context)
        second.attachToRecyclerView(again)
        laidOut(again)
        // Row 40 was scrolled to offset 0, so it must again be the first visible row. The saved
        // layout state is expected to be cleared once it has been applied.
        assertEquals(40, (again.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertNull(second.savedLayoutState)
    }
}
