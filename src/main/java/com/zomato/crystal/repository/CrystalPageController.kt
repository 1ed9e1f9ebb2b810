/*
 * Declares the contract a Crystal page controller fulfils: commands that open, refresh, clear,
 * track or retitle a page and run API actions or instructions, paired with MutableLiveData getters
 * through which responses, actions, errors, loading flags, titles, items and instructions are
 * published to observers. Commands return Unit, so callers learn outcomes by observing these
 * LiveData values rather than from return values.
 */
package com.zomato.crystal.repository

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.io.UnsupportedEncodingException

interface CrystalPageController {
    fun refreshPage()
    fun getPageId(): String?
    fun getCurrentPageId(): String?
    fun setPageId(pageId: String?)
    @Throws(UnsupportedEncodingException::class)
    fun performApiAction(actionData: CrystalActionApiData, apiAction: ApiCallActionListener?)
    fun handleActionData(actionData: ApiCallActionData?)
    fun refreshWithData(uniqueId: String, continuePageContext: Boolean, errorMessage: String, data: RefreshCrystalPageData?, headerDataMap: Map<String, String?>?, goToPageType: String?)
    fun setErrorMessage(errorMessage: String?)
    /**
     * Returns a Boolean verdict but can also throw InitializationException, which Java callers
     * must catch.
     */
    @Throws(InitializationException::class)
    fun validateRequest(uniqueId: String,refreshContext: String?,targetPageId:String): Boolean
    fun trackPage(targetPageId:String)
    fun openPage(pageId: String, refreshContext: String,title: String?)
    /**
     * The star projection leaves the value type to the implementation, so readers must cast, and
     * setValue cannot be called through this type; the same holds for the items and loading-state
     * getters.
     */
    fun getCrystalResponseLiveData(): MutableLiveData<*>
    fun getActionLiveData(): MutableLiveData<ApiCallActionData?>
    fun getErrorLiveData(): MutableLiveData<String?>
    fun getLoadingLiveData(): MutableLiveData<Boolean?>
    fun setStatusMessage(pageUniqueId: String,statusMessage: String)
    fun applyInstruction(originPageId: String,instructionJson: InstructionData)
    fun getInstructionLiveData(): MutableLiveData<InstructionData?>
    fun getPageTitleLiveData(): MutableLiveData<String?>
    fun setPageTitle(title: String, subtitle: String)
    fun clearPage()
    fun getItemsLiveData(): MutableLiveData<ArrayList<*>>
    fun updateItems(originPageId: String,items:ArrayList<*>)
    fun getLoadingStateLiveData(): MutableLiveData<*>
}
