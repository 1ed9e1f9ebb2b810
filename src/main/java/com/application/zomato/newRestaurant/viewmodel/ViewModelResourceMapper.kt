/*
 * Turns an input into a result in the context of a given ViewModel, with the conversion picked by
 * the integer mode fixed at construction. Modes 0 to 2 pass the view model and a Resource to
 * mapping functions on the view model classes. Mode 3 fills a menu customisation view model's
 * recommendationsList and derives two indices from it. Mode 4 hands a crystal action response's
 * items to the view model. Any other mode builds a verification message in which every digit run
 * is bold. Modes 3 and 4 and the default mode change the view model's state as a side effect of
 * mapping.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalActionResponse
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.textfield.TextFieldData
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModel

class ViewModelResourceMapper(
    viewModel: ViewModel,
    mode: Int
) : Function<Any?, Any?> {
    private val viewModel: ViewModel = viewModel
    private val mode: Int = mode

    override fun apply(input: Any?): Any? {
        when (mode) {
            // The view model is cast to the class whose mapping function is called, so pairing a
            // mode with the wrong view model throws ClassCastException.
            0 ->
                return ResMenuViewModelImpl.mapMenuResponse(viewModel as ResMenuViewModelImpl, input as Resource<*>)
            1 ->
                return CrystalFragmentV2VMImpl.mapCrystalResponse(viewModel as CrystalFragmentV2VMImpl, input as Resource<*>)
            2 ->
                return DineWelcomeViewModelImpl.mapWelcomeResponse(viewModel as DineWelcomeViewModelImpl, input as Resource<*>)
            3 ->
                return with (viewModel as MenuCustomisationViewModel) {
                    val menuItemData = input as ZMenuItem
                    setupMenuItem(menuItemData)
                    // Popup recommendations from the repository take precedence, and the item's
                    // top snippets are used only when that value is null. addAll appends to
                    // whatever the list already holds.
                    val itemList = repository.popupRecommendations.value ?: menuItemData.customizationSnippets?.topSnippets

                    itemList?.let {
                        recommendationsList.addAll(
                            SearchResultCurator.curateSearchResults(it)
                        )
                    }

                    // The item sections come after the top recommendations, and refreshState runs
                    // once both are in the list.
                    addMenuItemSections(menuItemData)
                    refreshState()

                    // Bottom recommendations and footers are added only when the list already has
                    // content at this point.
                    if (recommendationsList.isNotEmpty()) {
                        // The size is recorded just before the bottom recommendations are added,
                        // so the footer check below adds a footer only when some were added.
                        val recommendationListSize = recommendationsList.size
                        (repository.recommendationListBottom.value
                            ?: menuItemData.customizationSnippets?.bottomSnippets)?.let {
                            recommendationsList.addAll(
                                SearchResultCurator.curateSearchResults(it)
                            )
                        }

                        if (recommendationsList.size > recommendationListSize) {
                            recommendationsList.add(FooterData(ColorData("indigo", "050")))
                        }

                        // This footer is added on its own condition, so up to two footers can end
                        // the list.
                        if (hideSubmitButton) {
                            recommendationsList.add(FooterData(ColorData("indigo", "050")))
                        }
                    }

                    // Last section that is directly followed by a pill row or a text field
                    var sectionIndex: Int? = null
                    // With the list [section, pills, section, textField] the result is 2, and with
                    // no such pair it stays null.
                    recommendationsList.forEachIndexed { index, _ ->
                        val current = CollectionUtils.getItemAt(index, recommendationsList)
                        val next = CollectionUtils.getItemAt(index + 1, recommendationsList)
                        if (current is MenuCustomisationSectionData &&
                            (next is HorizontalPillRvData || next is TextFieldData)
                        ) {
                            sectionIndex = index
                        }
                    }
                    derivedQuainExpand = sectionIndex

                    // Index of the last TextFieldData, or null when there is none; for the example
                    // list above it is 3.
                    derivedSpecialInstructionEt = recommendationsList
                        .withIndex()
                        .lastOrNull { it.value is TextFieldData }
                        ?.index

                    // The mutated view model list itself is returned as the mapped value.
                    recommendationsList
                }
            4 ->
                return with(viewModel as com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl) {
                    val response = input as CrystalActionResponse?
                    handleActionItems(response?.items)
                    response
                }
            else ->
                return with(viewModel as VerificationViewModel) {
                    // Splits the timer into minutes and seconds. For example, 125 gives minutes 2
                    // and seconds 5, so the text is "2 minutes 5". A value of 45 gives "45", and a
                    // null value gives an empty string.
                    val timerText = repository.getTimerLiveData().value?.let {
                        val totalSeconds = it.toInt()
                        val minutes = totalSeconds / 60
                        val seconds = totalSeconds % 60
                        if (minutes > 0) "$minutes minutes $seconds" else "$seconds"
                    } ?: ""
                    val template = repository.getMessageTemplate().trim().toString()
                    // The timer value is read before updateTimerState runs, so the text shows the
                    // value as it was when the mapper was called.
                    repository.updateTimerState()
                    // Every case-sensitive "XXX" in the trimmed template is replaced with the
                    // timer text.
                    template.replace("XXX", timerText, false)
                        .let {
                            // Every run of digits is shown in bold
                            val boldRanges = mutableListOf<Pair<Int, Int>>()
                            // Scans the string once and records the runs of digits as half-open
                            // [start, end) pairs. For example, "ab12c3" gives (2,4) and (5,6).
                            var startIndex = 0
                            while (startIndex < it.length) {
                                if (it[startIndex].isDigit()) {
                                    var endIndex = startIndex + 1
                                    while (endIndex < it.length && it[endIndex].isDigit()) {
                                        endIndex++
                                    }
                                    boldRanges.add(Pair(startIndex, endIndex))
                                    startIndex = endIndex
                                } else {
                                    startIndex++
                                }
                            }

                            // SPAN_EXCLUSIVE_EXCLUSIVE fits the half-open ranges, so text inserted
                            // at either edge of a run does not become bold.
                            SpannableString(it).apply {
                                boldRanges.forEach { range ->
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        range.first,
                                        range.second,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                }
        }
    }
}
