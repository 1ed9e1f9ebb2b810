package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.repository.CrystalResponseListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Response

/**
 * The quick-delivery tracking page's view model: loads the order's page (shimmers while the first
 * load runs), then hands its header, its timeline rows or its error to the fragment, and loads it
 * again after the interval each answer gives for as long as the answer asks for polling.
 */
class CrystalFragmentV2VMImpl(
    private val repository: CrystalRepository,
    val orderId: String,
) : ViewModel() {

    val headerLiveData = MutableLiveData<HeaderData?>()
    val timelineLiveData = MutableLiveData<List<UniversalRvData>?>()
    val errorLiveData = MutableLiveData<LoadingErrorOverlayDataType?>()
    val toolbarShimmerLiveData = MutableLiveData<Boolean?>()
    val bottomShimmerLiveData = MutableLiveData<Boolean?>()

    /** An action's api answer that asks the page to load again. */
    val reloadLiveData = MutableLiveData<Response<Any>?>()

    private var loads = 0
    private var cleared = false
    private val handler = Handler(Looper.getMainLooper())

    /** Loads the page after [delay] ms (none when null); [reset] shows the shimmers first. */
    fun getData(reset: Boolean, delay: Long?) {
        if (delay != null && delay > 0) {
            handler.postDelayed({ getData(reset, null) }, delay)
            return
        }
        if (reset) {
            toolbarShimmerLiveData.value = true
            bottomShimmerLiveData.value = true
        }
        repository.performApiCall(
            CrystalActionApiData(getParams = "tab_id=$orderId&poll_count=${loads++}"),
            object : CrystalResponseListener {
                override fun onSuccess(response: Any?) {
                    val data = response as? CrystalResponseV2
                    mapCrystalResponse(
                        this@CrystalFragmentV2VMImpl,
                        if (data != null && data.status != "failed") Resource.success(data) else Resource.error(data?.message, data),
                    )
                    // The page is loaded again after the interval (seconds) the answer gives, while it asks to be.
                    val seconds = data?.pollingInterval ?: 0
                    if (!cleared && data?.status != "failed" && data?.shouldPoll == true && seconds > 0) getData(false, seconds * 1000)
                }

                override fun onError(t: Throwable?) {
                    mapCrystalResponse(this@CrystalFragmentV2VMImpl, Resource.error<CrystalResponseV2>(t?.message))
                }
            },
            null,
        )
    }

    override fun onCleared() {
        cleared = true
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        /** Hides the shimmers, then shows the answer's header and timeline, or the error overlay. */
        @JvmStatic
        fun mapCrystalResponse(viewModel: CrystalFragmentV2VMImpl, resource: Resource<*>) {
            if (resource.status == Resource.Status.LOADING) return
            viewModel.toolbarShimmerLiveData.value = false
            viewModel.bottomShimmerLiveData.value = false
            val data = resource.data as? CrystalResponseV2
            if (resource.status == Resource.Status.SUCCESS && data != null) {
                viewModel.headerLiveData.value = HeaderData(
                    title = data.headerData?.title?.text,
                    subtitle = data.headerData?.subtitle?.text,
                )
                viewModel.timelineLiveData.value = data.items.orEmpty().mapNotNull { it?.snippetData as? UniversalRvData }
            } else {
                viewModel.errorLiveData.value = LoadingErrorOverlayDataType(LoadingErrorState.ERROR)
            }
        }
    }
}
