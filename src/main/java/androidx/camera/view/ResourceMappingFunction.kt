/*
 * Maps one input value to a result for the owner that type selects. It can start a
 * CameraController from its provider, or turn a Resource status into overlay settings for two view
 * models. It can also build a menu customisation list, turn a trivia lobby response into snippets,
 * or compute a quiz's elapsed server time. target is cast to the owner and input to what that
 * branch expects, so a mismatched pair throws ClassCastException. Most branches also write state
 * on the owner before returning.
 */
package androidx.camera.view

import androidx.arch.core.util.Function
import androidx.camera.camera2.interop.CallbackDispatcher
import androidx.camera.lifecycle.ProcessCameraProvider
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.CaseDispatcher
import com.application.zomato.qrScanner.domain.QrResolvingViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.trivia.TriviaTrackingUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.textfield.TextFieldData

class ResourceMappingFunction(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return when (type) {
            0 -> {
                val controller = target as CameraController
                // A null provider leaves the controller without one, yet the camera start is still
                // attempted; this branch always returns null.
                controller.mCameraProvider = (input as ProcessCameraProvider?)?.let { ProcessCameraProviderWrapperImpl(it) }
                controller.startCameraAndTrackStates(null)
                null
            }
            1 -> {
                val viewModel = target as QrResolvingViewModel
                val resource = input as Resource<*>
                val overlayData: NitroOverlayData
                // The overlay object owned by the view model is mutated and returned, so every
                // call hands back the same instance. SUCCESS sets only the overlay type, while
                // ERROR and LOADING also set the size and more.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.overlayData.setOverlayType(0)
                        overlayData = viewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        viewModel.overlayData.setOverlayType(1)
                        overlayData = viewModel.overlayData
                        overlayData.setSizeType(1)
                        // The no-content view type depends on whether the network is up at the
                        // time of the error, and its refresh click goes back to the view model.
                        overlayData.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        overlayData.setNcvRefreshClickListener(CallbackDispatcher(viewModel, 0))
                    }
                    Resource.Status.LOADING -> {
                        viewModel.overlayData.setOverlayType(2)
                        overlayData = viewModel.overlayData
                        overlayData.setProgressBarType(1)
                        overlayData.setSizeType(1)
                    }
                }
                overlayData
            }
            2 -> {
                val viewModel = target as MenuCustomisationViewModel
                val item = input as ZMenuItem?
                viewModel.setupMenuItem(item!!)
                val curator = viewModel.curator
                val itemList = viewModel.recommendationsList
                curator.curateSecondarySlugs(item)?.let { itemList.add(it) }
                curator.curateInfoTagsTagLayoutDataType4(item)?.let { itemList.add(it) }
                viewModel.addMenuItemSections(item)
                viewModel.addExtraSections()
                curator.curateSeparator()?.let { itemList.add(it) }
                curator.curateSpecialInstructions(item)?.let { itemList.add(it) }
                curator.curateFoodLegendsZTextViewItemRendererData(item)?.let { itemList.add(it) }
                curator.curateFoodLegendsTagLayoutDataType4(item)?.let { itemList.add(it) }
                curator.curateDisclaimerTagsEmptySnippetData(item)?.let { itemList.add(it) }
                curator.curateDisclaimerTagsZTextViewItemRendererData(item)?.forEach { itemList.add(it) }
                // Nothing is padded when no section was produced.
                if (!itemList.isEmpty()) {
                    itemList.add(FooterData())
                    itemList.forEachIndexed { index, data ->
                        if (data is TextFieldData) {
                            // Keeps the index of the last TextFieldData; when there is none, the
                            // previous value stays.
                            viewModel.derivedSpecialInstructionEt = index
                        }
                    }
                    // Pads with footers up to five rows after the special instructions field.
                    val lastIndex = itemList.size - 1
                    // Example: 12 items with the field at index 8 give lastIndex 11, so 5 - 3 = 2
                    // more footers. When the field is more than five rows from the end, the count
                    // is negative and the loop adds none.
                    val footerCount = 5 - (lastIndex - (viewModel.derivedSpecialInstructionEt ?: 0))
                    for (i in 0 until footerCount) {
                        itemList.add(FooterData())
                    }
                }
                itemList
            }
            3 -> {
                val viewModel = target as FullScreenVideoPlayer2ViewModel
                val resource = input as Resource<*>
                val overlayData: NitroOverlayData
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.overlayData.setOverlayType(0)
                        overlayData = viewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        viewModel.overlayData.setOverlayType(1)
                        overlayData = viewModel.overlayData
                        overlayData.setSizeType(1)
                        overlayData.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        // This is the same mapping as the QR branch, except that refresh goes
                        // through CaseDispatcher and loading also sets a white background.
                        overlayData.setNcvRefreshClickListener(CaseDispatcher(8, viewModel))
                    }
                    Resource.Status.LOADING -> {
                        viewModel.overlayData.setOverlayType(2)
                        overlayData = viewModel.overlayData
                        overlayData.setProgressBarType(1)
                        overlayData.setSizeType(1)
                        overlayData.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                    }
                }
                overlayData
            }
            4 -> {
                val viewModel = target as TriviaLobbyViewModel
                val resource = input as Resource<*>
                val lobbyResponse = resource.data as TriviaLobbyResponseModel?
                TriviaTrackingUtils.trackPreResult(lobbyResponse?.preResultConfig, viewModel.trackingExtras)
                TriviaTrackingUtils.trackResponse(resource.data as BaseTrackingData?)
                val responseModel = resource.data as TriviaLobbyResponseModel?
                val result = responseModel?.preResultConfig?.result
                val snippets = viewModel.curator.curateSnippets(result)
                // The post-result, polling and countdown data are stored on the view model; a null
                // response sets them to null.
                viewModel.postResultConfig = responseModel?.postResultConfig
                viewModel.pollingData = responseModel?.pollingData
                responseModel?.overlayAnimationData
                viewModel.countDownAnimation = responseModel?.countDownAnimation
                snippets
            }
            else -> {
                val viewModel = target as TriviaQuizViewModel
                val resource = input as Resource<*>
                var elapsedTime: Long? = null
                if (resource.status == Resource.Status.SUCCESS) {
                    val gameStartTime = viewModel.quizConfig?.gameStartTime
                    val currentServerTimestamp = (resource.data as TriviaServerStatusResponseData?)?.currentServerTimestamp
                    if (gameStartTime != null && currentServerTimestamp != null) {
                        // Example: server time 4500, game start 1000 and offset 200 give 3700. The
                        // offset defaults to 0, and a non-success status or a missing time returns
                        // null.
                        elapsedTime = currentServerTimestamp - gameStartTime + (viewModel.elapsedTimeOffset ?: 0L)
                    }
                }
                elapsedTime
            }
        }
    }
}
