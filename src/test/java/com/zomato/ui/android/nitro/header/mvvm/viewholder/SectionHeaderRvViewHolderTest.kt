/*
 * Builds a SectionHeaderRvViewHolder through its create factory with a RecyclerView parent. It
 * checks that the binding is a SectionHeaderRvBinding, that the item view carries
 * nitro_side_padding on both sides, and that bind passes the same data instance to the view model.
 */
package com.zomato.ui.android.nitro.header.mvvm.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData
import com.zomato.ui.android.databinding.SectionHeaderRvBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SectionHeaderRvViewHolderTest {

    @Test
    fun headerRowBindsItsLayoutWithSidePaddingAndHandsItemsToItsViewModel() {
        val context = RuntimeEnvironment.getApplication()
        val holder = SectionHeaderRvViewHolder.create(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
        assertTrue(holder.binding is SectionHeaderRvBinding)
        // The dimension is read in pixels from resources, so the check holds at any screen
        // density.
        val pad = context.resources.getDimensionPixelSize(R.dimen.nitro_side_padding)
        assertEquals(pad, holder.itemView.paddingLeft)
        assertEquals(pad, holder.itemView.paddingRight)
        val data = SectionHeaderRvData()
        holder.bind(data)
        assertSame(data, holder.viewModel.item)
    }
}
