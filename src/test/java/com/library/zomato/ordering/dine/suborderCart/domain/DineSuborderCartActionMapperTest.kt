/*
 * Calls DineSuborderCartActionMapper's list-update helpers directly with hand-built inputs and
 * compares the RvItemUpdate lists they return. The height provider answers 100 per row over an
 * inclusive index range, so a loader's height shows how many rows it stands over.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.commons.cart.DineLoaderHeightProvider
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.zomato.android.zcommons.utils.RvItemUpdate
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the suborder cart's list updates: option swaps and the refresh loader's place. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DineSuborderCartActionMapperTest {

    private val mapper = DineSuborderCartActionMapper(DineSuborderCartCurator(), object : DineLoaderHeightProvider {
        // Inclusive range: indices 1 to 2 give 100 × 2 = 200.
        override fun getLoaderHeight(startIndex: Int, endIndex: Int) = 100 * (endIndex - startIndex + 1)
    })

    /**
     * A bare list row carrying only an id, which the refresh matches against.
     */
    private class Order(override var id: String?) : UniversalRvData, IdentifiableData

    @Test
    fun pickingAnOptionDeselectsTheOldOneThenSelectsTheNewOneInThatSection() {
        val options = listOf(
            DineButtonOptionsSingleSelectItemData(0, ButtonData().apply { text = "Now" }, true),
            DineButtonOptionsSingleSelectItemData(1, ButtonData().apply { text = "Later" }, false),
        )
        val section = DineButtonOptionsSingleSelectData(options, selectedPos = 0)

        // Selects option 1 in the section, which sits at adapter position 4.
        val updates = mapper.updateSingleSelectOption(DineSuborderCartActionRequest.ItemUpdate(section, 1, 4))

        val payloads = updates.map { (it as RvItemUpdate.PayloadUpdate).payload as DineButtonOptionsSingleSelectData.UpdateOptionData }
        // Both payloads target the section's row at position 4; the option index travels inside
        // each payload.
        assertEquals(listOf(4, 4), updates.map { (it as RvItemUpdate.PayloadUpdate).position })
        // The order matters: old option 0 is cleared before option 1 is set.
        assertEquals(listOf(0 to false, 1 to true), payloads.map { it.position to (it.data as DineButtonOptionsSingleSelectItemData).isSelected })
        // The mapper also updates selectedPos on the section object itself.
        assertEquals(1, section.selectedPos)
    }

    @Test
    fun aRefreshPutsOneLoaderWhereTheRefreshedOrdersStartOrAtTheEndWhenNoneMatch() {
        val model = DineSuborderCartPageModel(rvItems = listOf(Order("a"), Order("b"), Order("c"), Order("d")))

        val matched = mapper.refreshPageItems(DineSuborderCartActionRequest.RefreshPage(listOf("b", "c")), model)
        // b and c sit at indices 1 and 2, so the changed range starts at 1 with count 2, and the
        // loader is inserted at 1 with height 200.
        assertEquals(RvItemUpdate.RangeChanged(1, 2), matched[0])
        assertEquals(RvItemUpdate.ItemInserted(1, ZDineLoaderData(200)), matched[1])

        val unmatched = mapper.refreshPageItems(DineSuborderCartActionRequest.RefreshPage(listOf("z")), model)
        // With no match there is a single update: the loader is inserted at 4, the list's size.
        assertEquals(4, (unmatched.single() as RvItemUpdate.ItemInserted).position)
    }
}
